/*
 * Shows the contacts screen and wires its six tab layouts to one shared TabClickListener. The
 * first five tab fields are package-visible so that the listener can compare a clicked view with
 * them by reference.
 */
package cn.ralderia.shell.cmke.activity.contacts;

import android.os.Bundle;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;

public class CMContactsActivity extends CMMainRootActivity {
	
    RelativeLayout tabLayout1;
	RelativeLayout tabLayout2;
	RelativeLayout tabLayout3;
	RelativeLayout tabLayout4;
	RelativeLayout tabLayout5;
	private RelativeLayout tabLayout6;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, because they search the inflated view
        // tree.
        setContentView(R.layout.activity_contacts);
        
        tabLayout1 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout1);
        tabLayout2 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout2);
        tabLayout3 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout3);
        tabLayout4 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout4);
        tabLayout5 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout5);
        tabLayout6 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout6);
        // A single listener instance serves all six tabs and tells them apart by reference.
        TabClickListener listener = new TabClickListener(this);
        tabLayout1.setOnClickListener(listener);
        tabLayout2.setOnClickListener(listener);
        tabLayout3.setOnClickListener(listener);
        tabLayout4.setOnClickListener(listener);
        tabLayout5.setOnClickListener(listener);
        tabLayout6.setOnClickListener(listener);
    }
	
}
