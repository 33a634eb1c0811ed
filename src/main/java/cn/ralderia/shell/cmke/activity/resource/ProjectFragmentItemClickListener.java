/*
 * Routes taps in the project fragment's list to a screen chosen by the tapped article's dataType.
 * An advertisement row opens a web preview when a web link is set; otherwise it opens the ad
 * column detail and records an advert count. Any other row opens project detail, after a login
 * check and a rule for managers.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.dynamic.CMWapPreviewActivity;
import cn.ralderia.shell.cmke.activity.news.CMStudyOnlyDetailActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

// 列表项点击监听
final class ProjectFragmentItemClickListener implements AdapterView.OnItemClickListener {
    // 所属的列表加载器
    final CMResourceCooperateProjectFragment fragment;

    ProjectFragmentItemClickListener(CMResourceCooperateProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppsArticle article = fragment.articles.get(position);
        String dataType = article.getDataType();
        if (AppUtils.isEqualTrimmed(dataType, "advertisement")) {// 广告项
            if (!AppUtils.isNullOrEmpty(article.getWebLink())) { // 外链地址不为空时走外链
                // The web link is stored in the content field of a new article, so only the title,
                // cover and link go to the preview.
                AppsArticle tempArticle = new AppsArticle();
                tempArticle.setTitle(article.getTitle());
                tempArticle.setCoverImg(article.getCoverImg());
                tempArticle.setContent(article.getWebLink());
                Intent intent = new Intent(fragment.getActivity(), CMWapPreviewActivity.class);
                intent.putExtra("detail", tempArticle);
                // This branch starts the screen through the activity, while the other two branches
                // call the fragment's startActivity.
                fragment.getActivity().startActivity(intent);
            } else { // 走项目广告专栏
                AppsArticle tempArticle = new AppsArticle();
                // The ad's articleId becomes the id of the article passed on, and the ad column id
                // goes along as advKey.
                tempArticle.setId(article.getArticleId());
                tempArticle.setTitle(article.getTitle());
                Intent intent = new Intent(fragment.getActivity(), CMStudyOnlyDetailActivity.class);
                intent.putExtra("detail", tempArticle);
                intent.putExtra("advKey", fragment.getProjectAdColumnId());
                fragment.startActivity(intent);
                // The count is recorded after the screen starts, using the same ad column id with
                // Constants.oneCode and 0.
                ArticleManager.getInstance(fragment.getActivity()).countAdvert(fragment.getProjectAdColumnId(), Constants.oneCode, 0);
            }
        } else {// 非广告项， 走项目详情的逻辑
            // If requireLogin returns false, nothing opens.
            if (LoginSession.requireLogin(fragment.getActivity())) {
                // A manager tapping a Total row gets nothing; everyone else opens the detail. For
                // example, a manager on a Total row gives false || false, so no screen opens.
                if (!LoginSession.isCurrentMemberManager(fragment.getActivity()) || !AppUtils.isEqualTrimmed(dataType, "Total")) {
                    Intent intent = new Intent(fragment.getActivity(), CMProjectDetailNewActivity.class);
                    intent.putExtra("detail", article);
                    intent.putExtra("fromList", true);
                    // The adapter's getArticle result goes along as fromListArticle, with fromList
                    // set to true.
                    intent.putExtra("fromListArticle", fragment.adapter.getArticle());
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
