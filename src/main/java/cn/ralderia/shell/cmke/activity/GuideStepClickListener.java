/*
 * Advances the first-install guide one step per tap, using the fragment's currentPage as the step
 * counter it shares with ArticleLoadCallback. Pages 1 to 3 show step views 2 to 4 in turn and hide
 * the others. Page 2 also scrolls the list down. A tap at any later page scrolls back to the top,
 * recycles the four guide bitmaps, re-enables the reside menu and hides the tapped view.
 */
package cn.ralderia.shell.cmke.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

final class GuideStepClickListener implements View.OnClickListener {
	final CMHomeItemFragment fragment;

	GuideStepClickListener(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onClick(View view) {
		if (fragment.currentPage == 1) {
			String content = "|" + fragment.currentPage;

			fragment.step2View.setVisibility(View.VISIBLE);
			fragment.step1View.setVisibility(View.GONE);
			fragment.step3View.setVisibility(View.GONE);
			fragment.step4View.setVisibility(View.GONE);
			fragment.currentPage++;
		} else if (fragment.currentPage == 2) {
			// The distance is the rows' measured height minus the visible height, so the list
			// moves down by the part that does not fit.
			int height = fragment.listView.getHeight();
			int scrollHeight = fragment.listView.measureRowsHeight();
			String content1 = "|" + height;
			String content2 = "|" + scrollHeight;
			// Clamped at 0. For example, measureRowsHeight() 1800 and height 1200 pass 600, while 900 and 1200
			// pass 0.
			int hei = scrollHeight - height > 0 ? scrollHeight - height : 0;
			fragment.listView.getRefreshableView().smoothScrollBy(hei, 200);
			fragment.step3View.setVisibility(View.VISIBLE);
			fragment.step1View.setVisibility(View.GONE);
			fragment.step2View.setVisibility(View.GONE);
			fragment.step4View.setVisibility(View.GONE);
			fragment.currentPage++;
		} else if (fragment.currentPage == 3) {
			fragment.step4View.setVisibility(View.VISIBLE);
			fragment.step1View.setVisibility(View.GONE);
			fragment.step2View.setVisibility(View.GONE);
			fragment.step3View.setVisibility(View.GONE);
			fragment.currentPage++;
		} else {
			// Posted with zero delay, so the scroll runs on a later pass of the main loop, after
			// this click returns.
			new Handler().postDelayed(new ScrollToTopTask(this), 0);
			Drawable drawable1 = fragment.step1View.getBackground();
			Drawable drawable2 = fragment.step2View.getBackground();
			Drawable drawable3 = fragment.step3View.getBackground();
			Drawable drawable4 = fragment.step4View.getBackground();
			// These casts require each background to still be the BitmapDrawable set by
			// ArticleLoadCallback. Any other drawable throws ClassCastException.
			BitmapDrawable bd1 = (BitmapDrawable) drawable1;
			BitmapDrawable bd2 = (BitmapDrawable) drawable2;
			BitmapDrawable bd3 = (BitmapDrawable) drawable3;
			BitmapDrawable bd4 = (BitmapDrawable) drawable4;
			Bitmap b1 = bd1.getBitmap();
			Bitmap b2 = bd2.getBitmap();
			Bitmap b3 = bd3.getBitmap();
			Bitmap b4 = bd4.getBitmap();
			// Recycled bitmaps can no longer be drawn, so the guide views must not be shown again
			// after this.
			b1.recycle();
			b2.recycle();
			b3.recycle();
			b4.recycle();
			fragment.resideMenu.clearDisabledDirections();
			view.setVisibility(View.GONE);
			// currentPage moves past 4, and ArticleLoadCallback posts the overlay only on page 1.
			fragment.currentPage++;
		}
	}
}
