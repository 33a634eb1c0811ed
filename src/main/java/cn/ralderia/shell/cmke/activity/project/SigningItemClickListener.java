/*
 * Item click listener for the signing list whose onItemClick body is empty, so tapping a row
 * changes nothing here.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;
import android.widget.AdapterView;

final class SigningItemClickListener implements AdapterView.OnItemClickListener {

	SigningItemClickListener(CMProjectSigningListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
	final CMProjectSigningListActivity activity;
}
