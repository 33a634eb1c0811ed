/*
 * An ActivityGroup that stores itself in the static currentGroup when created and hands back
 * presses to that group's current child activity.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Activity;
import android.app.ActivityGroup;
import android.os.Bundle;

public class FirstGroupTab extends ActivityGroup {
    public static ActivityGroup currentGroup;

    /** 按返回键的时候执行当前正激活Activity的onBackPressed方法 **/
    @Override
    public void onBackPressed() {
    	// This reads the static field rather than this, so the press goes to the group that last
    	// ran onCreate.
    	Activity currentActivity = currentGroup.getLocalActivityManager().getCurrentActivity();
		currentActivity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentGroup = this;
    }
}
