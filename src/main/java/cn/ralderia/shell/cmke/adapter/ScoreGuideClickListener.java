/*
 * Opens CMStudyDetailActivity on a fixed study entry when the score list's getStatement button is
 * tapped.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ScoreGuideClickListener implements View.OnClickListener {

    final  ScoreListAdapter adapter;

     ScoreGuideClickListener(ScoreListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        AppUtils.disableViewTemporarily(v);

        // The article passed as "detail" is built here with only an id and a title set. The same
        // title also goes in the "title" extra, and "advKey" is set to "news".
        AppsArticle articlePath = new AppsArticle();
        articlePath.setId("461");
        articlePath.setTitle("竞争力攻略");
        final Intent intent = new Intent(adapter.context, CMStudyDetailActivity.class);
        intent.putExtra("title", "竞争力攻略");
        intent.putExtra("detail", articlePath);
        intent.putExtra("advKey", "news");
        adapter.context.startActivity(intent);
    }

}
