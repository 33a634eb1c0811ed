/*
 * Opens a detail view for a tapped row by starting CMDynamicActivityOrigin again, with the row's
 * article under "param" and "detail" set to true.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class OpenDetailOnItemClick implements AdapterView.OnItemClickListener {
    final CMDynamicActivityOrigin activity;

    OpenDetailOnItemClick(CMDynamicActivityOrigin activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.articles directly, so it has to line up with the adapter
        // rows; a ListView header view would shift the position by one.
        Map<String, Object> item = (Map<String, Object>) activity.articles.get(position);
        AppsArticle article = (AppsArticle) item.get("article");
        Intent intent = new Intent(activity, CMDynamicActivityOrigin.class);
        intent.putExtra("param", article);
        intent.putExtra("detail", true);
        activity.startActivity(intent);
    }
}
