/*
 * Page-change listener for step two whose three callbacks are all empty, so scrolling or selecting
 * pages triggers nothing here.
 */
package cn.ralderia.shell.cmke.activity.session;

/**
 * 步骤2页面改变
 */
final class Step2PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final CMSessionRegisterStep2Activity	activity;

	Step2PageChangeListener(CMSessionRegisterStep2Activity cmsessionregisterstep2activity) {
		activity = cmsessionregisterstep2activity;
	}

	@Override
	public final void onPageScrollStateChanged(int i) {
	}

	@Override
	public final void onPageScrolled(int i, float f, int j) {
	}

	/**
	 * Selecting a page changes no state.
	 */
	@Override
	public final void onPageSelected(int i) {
	}
}
