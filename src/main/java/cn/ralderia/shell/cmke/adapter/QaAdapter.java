/*
 * Binds question-and-answer articles to cells holding a question label and an editable answer box.
 * Each bind pairs the box with a fresh AnswerTextWatcher kept in the box's tag, so edits flow back
 * into the article shown in that cell. The cell's own tag holds the article instead.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 问答 列表
 */
public final class QaAdapter extends ArticleListAdapter {

    public QaAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View cellView = null;

        if(convertView == null) {
            cellView = LayoutInflater.from(context).inflate(R.layout.adapter_session_qanda_list_cell, null);
        } else {
            cellView = convertView;
        }

        /* 数据 */
        AppsArticle article = (AppsArticle) list.get(position);
        cellView.setTag(article);

        TextView questionTextView = ViewUtils.getInstance().findTextView(cellView, R.id.questionTextView);
        EditText answerEditText   = ViewUtils.getInstance().findEditText( cellView, R.id.answerEditText  );

         /* 数据 */
        final String questionStr = article.getsTitle();
        final String answerStr   = article.getAnswer();

        // A recycled cell still carries the watcher of its previous article; drop it before setting new text
        Object oldWatcher = answerEditText.getTag();
        // Without this removal a reused box would carry both watchers. The setText below would
        // then write this row's answer into the earlier article too.
        if (oldWatcher instanceof AnswerTextWatcher) {
            answerEditText.removeTextChangedListener((AnswerTextWatcher) oldWatcher);
        }

        questionTextView.setText(questionStr);
        // The new watcher is attached only after this setText, so loading the stored answer is not
        // reported back as an edit.
        answerEditText.setText(answerStr);

        AnswerTextWatcher watcher = new AnswerTextWatcher(this, answerEditText, article);
        answerEditText.setTag(watcher);
        answerEditText.addTextChangedListener(watcher);

        return cellView;
    }

}
