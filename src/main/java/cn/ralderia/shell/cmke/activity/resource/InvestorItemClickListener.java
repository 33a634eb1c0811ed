/*
 * Opens a screen for a tapped row of the investor list, choosing by the row's data type. An
 * advertisement row opens a web preview if it has a web link, or otherwise a study detail screen
 * that is also counted as an ad hit. Every other row needs a logged-in session and then opens the
 * resource detail screen with the tapped article and the adapter's article.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.dynamic.CMWapPreviewActivity;
import cn.ralderia.shell.cmke.activity.news.CMStudyOnlyDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ItemClickListener for CMResourceCooperateMemberFragment4Investor.
 */
final class InvestorItemClickListener implements AdapterView.OnItemClickListener {

    final CMResourceCooperateMemberFragment4Investor fragment;

    InvestorItemClickListener(CMResourceCooperateMemberFragment4Investor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No cast is needed because articles is typed here. The position indexes the list
        // directly, so the adapter must show the same rows in the same order.
        AppsArticle v = fragment.articles.get(position);

        if (AppUtils.isEqualTrimmed(v.getDataType(), "advertisement")) {

            if (!AppUtils.isNullOrEmpty(v.getWebLink())) {

                AppsArticle article = new AppsArticle();
                article.setTitle(v.getTitle());
                article.setCoverImg(v.getCoverImg());
                // The preview receives a new article holding only the title, cover and link, with
                // the link as its content.
                article.setContent(v.getWebLink());

                Intent intent = new Intent(fragment.getActivity(),
                        CMWapPreviewActivity.class);

                intent.putExtra("detail", article);
                fragment.getActivity().startActivity(intent);

            } else {

                AppsArticle detail = new AppsArticle();
                detail.setId(v.getArticleId());
                detail.setTitle(v.getTitle());

                Intent studyIntent = new Intent(fragment.getActivity(),
                        CMStudyOnlyDetailActivity.class);
                studyIntent.putExtra("detail", detail);
                // Unlike the other lists, this one keys both the advKey extra and the ad count by
                // the fragment's ad column id.
                studyIntent.putExtra("advKey", CMResourceCooperateMemberFragment4Investor.getAdColumnId());

                fragment.startActivity(studyIntent);

                ArticleManager.getInstance(fragment.getActivity())
                        .countAdvert(CMResourceCooperateMemberFragment4Investor.getAdColumnId(), Constants.oneCode, 0);
            }

            // Advertisement rows return before the login check.
            return;
        }

        // If requireLogin returns false, the tap opens nothing.
        if (!LoginSession.requireLogin(fragment.getActivity()))
            return;

        v.setMemberId(v.getMemberId());
        v.setMemberType(v.getMemberType());

        Intent intent = new Intent(fragment.getActivity(),
                CMResourceDetailActivity.class);
        intent.putExtra("detail", v);
        intent.putExtra("fromList", true);
        intent.putExtra("fromListArticle",
                fragment.adapter.getArticle());
        fragment.startActivity(intent);
    }
}
