/*
 * Long-press handler for list rows. It captures the pressed article and shows a confirmation
 * dialog: the confirm button deletes that article and the cancel button just closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final CMTieListFragment fragment;

    ItemLongClickListener(CMTieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view, int position, long id) {
        AppsArticle article = (AppsArticle) fragment.articles.get(position);
        CustomDialogBuilder dialog = new CustomDialogBuilder(fragment.getActivity());
        dialog.setDefaultTitle();
        dialog.setMessage("是否删除?");
        dialog.setConfirmButton("确定", new DeleteConfirmListener(this, article));
        dialog.setCancelButton("取消", new DeleteCancelListener(this));
        dialog.create().show();
        // Returning true consumes the long press, so the list does not also deliver a normal item
        // click for the same gesture.
        return true;
    }
}
