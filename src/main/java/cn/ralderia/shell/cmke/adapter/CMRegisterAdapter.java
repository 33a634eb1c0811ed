/*
 * Pages a fixed list of prebuilt views through a ViewPager. Each page object is the view itself:
 * it is added on instantiate and removed on destroy, so isViewFromObject is an identity check. No
 * pager state is saved or restored.
 */
package cn.ralderia.shell.cmke.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class CMRegisterAdapter extends PagerAdapter {

	public List views;

	public CMRegisterAdapter(List views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position), 0);

		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null leaves the pager nothing from this adapter to restore later.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
