package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.ConditionCheck;

final class HomeBackPressHandler implements ConditionCheck {
	final CMHomeActivity activity;

	HomeBackPressHandler(CMHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean check() {
		// True lets the back press go through; false when resideMenu.c() holds, after
		// resideMenu.a() has run.
		boolean isClosedApp = true;
		if (activity.resideMenu.c()) {
			isClosedApp = false;
			activity.resideMenu.a();
		}

		return isClosedApp;
	}
}
