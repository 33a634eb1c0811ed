/*
 * Opens CMResourceDetailActivity for a tapped search result, passing the AppsArticle as "detail"
 * and isProjectOrDream as true. Results whose member id is flagged by Constants.isErrorCode do
 * nothing when tapped.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final CMResourceSearchActivity activity;

    SearchItemClickListener(CMResourceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The click position indexes results directly, which assumes the list rows line up
        // one-to-one with that list.
        AppsArticle result = (AppsArticle)this.activity.results.get(position);
        if(!Constants.isErrorCode(result.getMemberId())) {
            Intent intent = new Intent(this.activity, 
                    CMResourceDetailActivity.class);
            // Passing the AppsArticle as an extra requires it to be Serializable or Parcelable;
            // otherwise this putExtra call would not compile.
            intent.putExtra("detail", result);
            intent.putExtra("isProjectOrDream", true);
            this.activity.startActivity(intent);
        }
    }
}
