package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.ConditionCheck;

final class HomeBackPressHandler implements ConditionCheck {
	final CMHomeActivity activity;

	HomeBackPressHandler(CMHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean check() {
		// True lets the back press go through; false when resideMenu.isOpened() holds, after
		// resideMenu.close() has run.
		boolean isClosedApp = true;
		if (activity.resideMenu.isOpened()) {
			isClosedApp = false;
			activity.resideMenu.close();
		}

		return isClosedApp;
	}
}
