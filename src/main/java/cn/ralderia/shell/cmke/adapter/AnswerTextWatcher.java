/*
 * Copies what the user types into an answer box back onto the bound article after each edit, so
 * QaAdapter can show that answer again when the cell is rebound from the article.
 */
package cn.ralderia.shell.cmke.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class AnswerTextWatcher implements TextWatcher {

    final  QaAdapter adapter;
    private final EditText editText;
    private final AppsArticle   article;

    AnswerTextWatcher(QaAdapter adapter, EditText editText, AppsArticle article) {
        this.adapter = adapter;
        this.editText = editText;
        this.article   = article;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This reads the EditText the watcher was built with rather than s. QaAdapter attaches
        // each watcher only to that same box, so both hold the same text, and an emptied box
        // stores an empty string.
        String answerStr = editText.getText().toString();
        // the placeholder prompt is not stored as an answer
        if (!AppUtils.isEqualTrimmed(answerStr.trim(), "A：请单击本区域回答")) {
            article.setAnswer(answerStr);
        }
    }
}
