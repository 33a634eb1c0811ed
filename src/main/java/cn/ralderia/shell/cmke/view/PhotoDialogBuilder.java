/*
 * Builds a LoadingDialog from the view_photocustomdialog layout with five buttons. Callers set
 * listeners and the showButtons flag, then call build(), and each build inflates a fresh layout.
 * The buttons are wired to small click classes that hold this builder and read its listener fields
 * at click time, so a setter called later still changes what an already built dialog does. The
 * option0 and delete buttons are shown only when showButtons is true. The cancel button just
 * dismisses the dialog.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.ralderia.shell.cmke.R;

public final class PhotoDialogBuilder {
	private Context					context;
	private int theme;
	/**
	 * These four fields are package-private so the click classes can read them directly when a
	 * button is pressed.
	 */
	DialogInterface.OnClickListener					deleteListener;
	DialogInterface.OnClickListener					option1Listener;
	DialogInterface.OnClickListener					option2Listener;
	DialogInterface.OnClickListener option0Listener;
	/**
	 * Defaults to false, which hides option0 and delete unless setShowButtons(true) comes before
	 * build().
	 */
	boolean showButtons = false;
	public PhotoDialogBuilder(final Context context,final int theme) {
		this.context = context;
		this.theme = theme;
	}
	
	/**
	 * 创建LoadingDialog
	 * @Title: build
	 * @return
	 */
	public LoadingDialog build() {
		final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final LoadingDialog dialog = new LoadingDialog(context);
		final View layout = inflater.inflate(R.layout.view_photocustomdialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout.findViewById(R.id.operation_topLayout);
		// Each of these ids must exist in the layout; a missing one yields null, and the calls
		// below would throw.
		final Button option0Button = (Button)layout.findViewById(R.id.option0Button);
		final Button option1Button = (Button)layout.findViewById(R.id.option1Button);
		final Button option2Button = (Button)layout.findViewById(R.id.option2Button);
		final Button cancelButton = (Button)layout.findViewById(R.id.cancelButton);
		final Button deleteButton = (Button)layout.findViewById(R.id.deleteButton);
		
		// GONE removes both buttons from layout, so the remaining buttons take up their space.
		if (showButtons) {
			option0Button.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			option0Button.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
		}
		// Each listener keeps this builder rather than a copy of its fields. A listener field
		// still null when its button is clicked throws, except for cancel, which only dismisses.
		option1Button.setOnClickListener(new Option1ClickListener(this, dialog));
		option2Button.setOnClickListener(new Option2ClickListener(this, dialog));
		cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
		deleteButton.setOnClickListener(new DeleteClickListener(this, dialog));
		option0Button.setOnClickListener(new Option0ClickListener(this, dialog));
		dialog.setContentView(layout);
		return dialog;
	}
	
	/**
	 * 设置DeleteButton的Click事件
	 * @param listener
	 * @return
	 */
	public PhotoDialogBuilder setDeleteListener(final DialogInterface.OnClickListener listener) {
		deleteListener = listener;
		return this;
	}

	/**
	 * Unlike the other setters, this one does not return the builder. It affects only dialogs
	 * built after the call.
	 */
	public void setShowButtons(boolean show){
		this.showButtons = show;
	}
	/**
	 * 设置Option0Button的Click事件
	 * @param listener
	 * @return
	 */
	public PhotoDialogBuilder setOption0Listener(final DialogInterface.OnClickListener listener) {
		option0Listener = listener;
		return this;
	}
	/**
	 * 设置Option1Button的Click事件
	 * @param listener
	 * @return
	 */
	public PhotoDialogBuilder setOption1Listener(final DialogInterface.OnClickListener listener) {
		option1Listener = listener;
		return this;
	}
	
	/**
	 * 设置Option2Button的Click事件
	 * @param listener
	 * @return
	 */
	public PhotoDialogBuilder setOption2Listener(final DialogInterface.OnClickListener listener) {
		option2Listener = listener;
		return this;
	}
}
