package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Turns a tap on one of the four share layouts into index 0 to 3 for the adapter's select
 * listener.
 */
final class ShareLayoutClickListener implements View.OnClickListener {
    final ChatShareListAdapter adapter;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final LinearLayout thirdLayout;
    private final LinearLayout fourthLayout;

    ShareLayoutClickListener(ChatShareListAdapter adapter, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
        this.adapter = adapter;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the layouts of the row this listener was built
		// for. Taps are dropped while no select listener is set.
		if(v == firstLayout) {
			if(adapter.selectListener != null) {
				adapter.selectListener.selectShareLayout(0);
			}
		}
		else if(v == secondLayout) {
			if(adapter.selectListener != null) {
				adapter.selectListener.selectShareLayout(1);
			}
		}
		else if(v == thirdLayout) {
			if(adapter.selectListener != null) {
				adapter.selectListener.selectShareLayout(2);
			}
		}
		else if(v == fourthLayout) {
			if(adapter.selectListener != null) {
				adapter.selectListener.selectShareLayout(3);
			}
		}
	}
}
