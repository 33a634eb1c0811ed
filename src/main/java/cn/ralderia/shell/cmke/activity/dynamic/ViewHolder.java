/*
 * Holds the child views of one operation-list row; DynamicOperationAdapter stores it in the row's
 * tag so those views are not looked up again.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class ViewHolder {
   AppsCacheImageView memberImage;
   TextView memberName;
   TextView desc;
   TextView date;
   TextView dynamic;
   RelativeLayout operationLayout;
   RelativeLayout moreLayout;
}
