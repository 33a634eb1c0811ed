/*
 * Forwards a click on the fragment's back control to its host activity's back handling, so the
 * fragment closes the same way the system back key would.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

/**
 * OnClickListener that navigates back for CMResourceDetailForFuhuaFragment.
 */
final class FuhuaBackClickListener implements
		View.OnClickListener {
	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaBackClickListener(
			CMResourceDetailForFuhuaFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
