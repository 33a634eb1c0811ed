/*
 * Opens a CMFilterActivity picker when the given layout is clicked. It first records on the
 * activity which TextView the picked value belongs to.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.util.AppUtils;

final class InvestorCasesClickListener
  implements android.view.View.OnClickListener
{

  InvestorCasesClickListener(CMFilterInvestorCasesActivity activity, LinearLayout layout, TextView textView)
  {
    this.activity = activity;
    this.layout = layout;
    this.textView = textView;
  }

  public final void onClick(View view)
  {
    // This runs before the layout check, so every click briefly disables the clicked view, even
    // one that is not the layout.
    AppUtils.disableViewTemporarily(view);
    if (view == layout)
    {
      activity.resultTextView = textView;
      Intent intent2 = new Intent(activity, CMFilterActivity.class);
      // The same value 43 is used as the "filter" extra and as the request code.
      intent2.putExtra("filter", 43);
      intent2.putExtra("radio", false);
      intent2.putExtra("title", "\u9009\u62E9\u64CD\u4F5C");
      activity.startActivityForResult(intent2, 43);
    }
  }

  final CMFilterInvestorCasesActivity activity;
  private final LinearLayout layout;
  private final TextView textView;
}
