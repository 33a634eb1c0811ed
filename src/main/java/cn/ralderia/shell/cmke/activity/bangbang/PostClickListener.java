/*
 * Click listener shared by the question screen's submit button and category row. A submit click
 * disables the button temporarily and calls submitPost. A click on the category row opens
 * CMFilter2Activity for a result with request code 1, passing a title and color and the channels'
 * names and ids as two parallel string lists.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilter2Activity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;

final class PostClickListener
implements View.OnClickListener {
    final CMBangBangPostActivity activity;

    PostClickListener(CMBangBangPostActivity cMBangBangPostActivity) {
        this.activity = cMBangBangPostActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = 0;
        if (view == this.activity.submitButton) {
            AppUtils.disableViewTemporarily(view);
            this.activity.submitPost();
        } else if (view == this.activity.categoryLayout) {
            AppUtils.disableViewTemporarily(view);
            Intent intent = new Intent(this.activity, CMFilter2Activity.class);
            intent.putExtra("color", 3);
            intent.putExtra("title", "\u9009\u62e9\u5206\u7c7b");
            ArrayList<String> arrayList = new ArrayList<String>();
            // Both loops walk channelList in the same order, so index i in each list names the
            // same channel: channels x with id 5 and y with id 7 give names [x, y] and ids [5, 7].
            for (int i = 0; i < this.activity.channelList.size(); ++i) {
                arrayList.add(((AppsArticle) this.activity.channelList.get(i)).getColumnName());
            }
            ArrayList<String> idList = new ArrayList<String>();
            while (n < this.activity.channelList.size()) {
                idList.add(((AppsArticle) this.activity.channelList.get(n)).getId());
                ++n;
            }
            intent.putStringArrayListExtra("articleList", arrayList);
            intent.putStringArrayListExtra("articleIdList", idList);
            // Request code 1 is the only one CMBangBangPostActivity.onActivityResult handles, so
            // the chosen key and id are applied there.
            this.activity.startActivityForResult(intent, 1);
        }
    }
}
