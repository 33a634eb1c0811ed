/*
 * Renders the score screen as a list of AppsArticle rows, where each row picks one of six prebuilt
 * sub-layouts by its dataType. A ScoreViewHolder caches the looked-up views per inflated cell, so
 * recycled cells skip the view lookups. On every bind all sub-layouts are hidden first, and the
 * one matching dataType is then shown, filled and given fresh click listeners. Those listeners
 * hold this adapter to reach its context. Taps lead to other screens, a tab-switch broadcast or
 * the member editor.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class ScoreListAdapter extends ArticleListAdapter {

    public ScoreListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View cellView = null;

        /* ViewHolder，找控件 */
        final ScoreViewHolder holder;

        // A new cell gets its holder stored as its tag right after inflation, and the else branch
        // depends on that tag to get the holder back.
        if(convertView == null) {

            holder = new ScoreViewHolder();

            cellView = LayoutInflater.from(context).inflate(R.layout.adapter_session_score_list_cell, null);
            cellView.setTag(holder);

            holder.layout0        = ViewUtils.getInstance().findLinearLayout(cellView, R.id.contentLayout0);
            holder.layout1        = ViewUtils.getInstance().findLinearLayout(cellView, R.id.contentLayout1);
            holder.layout2        = ViewUtils.getInstance().findLinearLayout(cellView, R.id.contentLayout2);
            holder.layout3        = ViewUtils.getInstance().findLinearLayout(cellView, R.id.contentLayout3);
            holder.layout4        = ViewUtils.getInstance().findLinearLayout(cellView, R.id.contentLayout4);
            holder.layout5        = ViewUtils.getInstance().findLinearLayout(cellView, R.id.contentLayout5);
            holder.logoImageView    = ViewUtils.getInstance().findImageView(cellView, R.id.logoImageView);
            holder.titleTextView  = ViewUtils.getInstance().findTextView(cellView, R.id.titleTextView);
            holder.contentTextView= ViewUtils.getInstance().findTextView(cellView, R.id.contentTextView);

            holder.getStatementButton= ViewUtils.getInstance().findButton(cellView, R.id.getStatementButton);

            holder.titleTextView2  = ViewUtils.getInstance().findTextView(cellView, R.id.titleTextView2);
            holder.contentTextView2= ViewUtils.getInstance().findTextView(cellView, R.id.contentTextView2);

            holder.titleTextView3  = ViewUtils.getInstance().findTextView(cellView, R.id.titleTextView3);
            holder.contentTextView3= ViewUtils.getInstance().findTextView(cellView, R.id.contentTextView3);

            holder.titleTextView4  = ViewUtils.getInstance().findTextView(cellView, R.id.titleTextView4);
            holder.contentTextView4= ViewUtils.getInstance().findTextView(cellView, R.id.contentTextView4);

            holder.scoreTextView= ViewUtils.getInstance().findTextView(cellView, R.id.scoreTextView);
            holder.scoreTextView2= ViewUtils.getInstance().findTextView(cellView, R.id.scoreTextView2);

            holder.doButton= ViewUtils.getInstance().findButton(cellView, R.id.doButton);

            ViewUtils.getInstance();
            // photoImageView is cast directly to AppsCacheImageView because its loadImage is
            // needed in the editMember branch.
            holder.photoImageView = (AppsCacheImageView)cellView.findViewById(R.id.photoImageView);
            holder.logoImageView2 = ViewUtils.getInstance().findImageView(cellView, R.id.logoImageView2);
        } else {
            cellView = convertView;
            holder = (ScoreViewHolder)cellView.getTag();
        }

        /* 数据 */
        AppsArticle    article     = (AppsArticle) list.get(position);

        final String titleStr  = article.getTitle();
        final String contentStr= article.getContent();
        final String dataType = article.getDataType();

        // Hiding all six first means a reused cell never shows the layout of its previous row. A
        // dataType that matches none of the cases below leaves the row with nothing visible.
        holder.layout0.setVisibility(View.GONE);
        holder.layout1.setVisibility(View.GONE);
        holder.layout2.setVisibility(View.GONE);
        holder.layout3.setVisibility(View.GONE);
        holder.layout4.setVisibility(View.GONE);
        holder.layout5.setVisibility(View.GONE);
        // The mapping is as follows: getStatement uses layout4; friend, article, share and qanda
        // share layout1 with different logos and click targets; none uses layout0; editMember uses
        // layout2; scoreDetail uses layout5; totalCalculate uses layout3.
        if(AppUtils.isEqualTrimmed(dataType, "getStatement")) {
            holder.layout4.setVisibility(View.VISIBLE);

            // A new listener object is made on each bind and replaces the one a recycled cell
            // carried.
            holder.getStatementButton.setOnClickListener(new ScoreGuideClickListener(this));

        }   else if(AppUtils.isEqualTrimmed(dataType, "friend")) {

            holder.layout1.setVisibility(View.VISIBLE);

            holder.titleTextView.setText(titleStr);
            holder.contentTextView.setText(contentStr);
            holder.logoImageView.setBackgroundResource(R.drawable.jrcz_02);

            // Tapping a friend row broadcasts a switch to tab 2 and finishes the host activity. A
            // qanda row does the same for tab 1.
            holder.layout1.setOnClickListener(new TabSwitchToSessionListener(this));

        } else if(AppUtils.isEqualTrimmed(dataType, "article")) {

            holder.layout1.setVisibility(View.VISIBLE);

            holder.titleTextView.setText(titleStr);
            holder.contentTextView.setText(contentStr);
            holder.logoImageView.setBackgroundResource(R.drawable.jrcz_03);

            holder.layout1.setOnClickListener(new OpenMediaListClickListener(this));

        } else if(AppUtils.isEqualTrimmed(dataType, "share")) {

            holder.layout1.setVisibility(View.VISIBLE);

            holder.titleTextView.setText(titleStr);
            holder.contentTextView.setText(contentStr);
            holder.logoImageView.setBackgroundResource(R.drawable.jrcz_04);

            holder.layout1.setOnClickListener(new OpenMediaListFromShareClickListener(this));

        } else if(AppUtils.isEqualTrimmed(dataType, "qanda")) {

            holder.layout1.setVisibility(View.VISIBLE);

            holder.titleTextView.setText(titleStr);
            holder.contentTextView.setText(contentStr);
            holder.logoImageView.setBackgroundResource(R.drawable.jrcz_01);

            holder.layout1.setOnClickListener(new SwitchToTabOneListener(this));

        } else if(AppUtils.isEqualTrimmed(dataType, "none")) {
            // The none row only shows layout0, and no text or listener is set.
            holder.layout0.setVisibility(View.VISIBLE);
        } else if(AppUtils.isEqualTrimmed(dataType, "editMember")) {

            holder.layout2.setVisibility(View.VISIBLE);
            // One listener instance is set on both layout1 and doButton, so both targets open the
            // same editor.
            final EditMemberClickListener editMemberListener = new EditMemberClickListener(this);
            holder.layout1.setOnClickListener(editMemberListener);
            holder.doButton.setOnClickListener(editMemberListener);

            // The photo comes from the signed-in member's stored article, not from the row's
            // article. If no such article is found, the photo view is left as it was.
            AppsArticle articleMe = ArticleManager.getInstance(context).getArticle(LoginSession.getCurrentMemberId(context));
            if (articleMe != null) {
                String imgPathStr = articleMe.getMemberImg();
                String memberId   = articleMe.getMemberId();
                holder.photoImageView.loadImage(imgPathStr, R.drawable.photo_default, position, 0.05F, memberId);
            }
            holder.titleTextView2.setText(titleStr);
            holder.contentTextView2.setText(contentStr);
        } else if(AppUtils.isEqualTrimmed(dataType, "scoreDetail")) {

            holder.layout5.setVisibility(View.VISIBLE);
            final String scoreStr = article.getScore();
            String itypeStr = article.getItypeStr();
            String contentsStr = article.getContents();
            holder.titleTextView4.setText(itypeStr);
            holder.contentTextView4.setText(contentsStr);
            // The score is appended to the prefix as is, so a null score would show as the text
            // "null".
            holder.scoreTextView2.setText("竞争力+"+scoreStr);

        } else if(AppUtils.isEqualTrimmed(dataType, "totalCalculate")) {

            holder.layout3.setVisibility(View.VISIBLE);

            int totalScore = AppUtils.toInteger(article.getScore(), 0);
            holder.titleTextView3.setText(titleStr);
            holder.contentTextView3.setText(contentStr);
            holder.logoImageView2.setBackgroundResource(R.drawable.jrcz_05);
            // Non-negative totals get an explicit plus sign, while negatives keep the minus from
            // the int. For example, 12 gives "+12分", 0 gives "+0分" and -3 gives "-3分".
            holder.scoreTextView.setText((totalScore>=0?"+":"")+totalScore+"分");
        }

        return cellView;
    }

}
