/*
 * Handles the reply to an article delete request. A reply with status 1 shows the success alert,
 * removes the article from the fragment's list and refreshes the adapter. If the user's own list
 * is then empty, it shows the posting prompt and the post button and drops the cached list for the
 * fragment's list URL. A null reply or any other status shows the retry alert.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.view.View;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDeleteCallback implements ResultCallback {

    final DeleteArticleHttpListener owner;
    /**
     * Keeps the listener whose fragment owns the list, and the article whose deletion was
     * requested, so the same object can later be removed from the list.
     */
    ArticleDeleteCallback(DeleteArticleHttpListener owner, AppsArticle article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public final void callback(Object data) {
        try {
            if (data != null) {
                AppsArticle result = (AppsArticle) data;
                // The status is converted with AppUtils.toInteger, and then only the value 1
                // counts as success.
                Integer status = AppUtils.toInteger(result.getStatus());
                if (status == 1) {
                    owner.fragment.showAlertDialog("删除成功", "确定");
                    // List.remove(Object) removes the first equal element; if none matches, the
                    // list stays as it was.
                    this.owner.fragment.articles.remove(this.article);
                    this.owner.fragment.adapter.notifyDataSetChanged();
                    if (this.owner.fragment.articles.size() == 0 && this.owner.fragment.isSelf) {
                        this.owner.fragment.noDataView.showEmptyMessage("亲，你还没有发布过即时贴！\n现在去发布吧！");
                        this.owner.fragment.postButton.setVisibility(View.VISIBLE);

                        // The cache entry is looked up by the same URL that the fragment builds
                        // for loading its list.
                        String url = this.owner.fragment.buildListUrl();
                        AppsCacheManager.getInstance().deleteCacheArticle(this.owner.fragment.getActivity(), url, "");
                    }
                }
                else {
                    this.owner.fragment.showAlertDialog("删除失败，请重试", "确定");
                }
            }
            else {
                this.owner.fragment.showAlertDialog("删除失败，请重试", "确定");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // This sits outside the try block, so the loading indicator is dismissed after a caught
        // exception as well.
        owner.fragment.dismissLoading();
    }

    private final AppsArticle article;
}
