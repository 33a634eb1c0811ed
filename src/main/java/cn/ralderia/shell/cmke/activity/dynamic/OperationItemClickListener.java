/*
 * Opens the dynamic detail screen for a tapped operation entry, choosing which id to show from the
 * entry's op type.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.database.entity.DynamicOperationArticle;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OperationItemClickListener implements AdapterView.OnItemClickListener {

    final CMDynamicOperationActivity activity;

    OperationItemClickListener(CMDynamicOperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes activity.items directly, so it holds only while no header rows shift
        // positions.
        DynamicOperationArticle model = (DynamicOperationArticle) activity.items.get(position);
        // Type "1" opens the parent entry, except that the tap is ignored when parentId is "1";
        // type "2" opens qaId; any other type does nothing.
        if ("1".equals(model.getOpType())) {
            if ("1".equals(model.getParentId())) {
                return;
            }
            Intent intent = new Intent(activity, CMDynamicActivity.class);
            AppsArticle article = new AppsArticle();
            article.setId(model.getParentId());
            // Uses the same "detail" and "param" extras as
            // DynamicFragmentActionListener.onArticleOpened, with an AppsArticle holding only the
            // id.
            intent.putExtra("detail", true);
            intent.putExtra("param", article);
            activity.startActivity(intent);
        } else if ("2".equals(model.getOpType())) {
            Intent intent = new Intent(activity, CMDynamicActivity.class);
            AppsArticle article = new AppsArticle();
            article.setId(model.getQaId());
            intent.putExtra("detail", true);
            intent.putExtra("param", article);
            activity.startActivity(intent);
        }
    }
}
