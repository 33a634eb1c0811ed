/*
 * Loading dialog with a message line, built on the apps_loading_dialog2 layout. The message is
 * kept in a field so it can be set before the views exist: onCreate copies it into the text view,
 * and later calls set the text directly. show, dismiss and showWithMessage print and swallow any
 * exception instead of throwing it.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;

public final class LoadingTextDialog extends Dialog {
	
	private TextView textView;
	
	/**
	 * Starts empty so that onCreate always has a non-null text to show.
	 */
	private String message = "";
	
	private LoadingCancelListener listener;
	
    public LoadingTextDialog(Context context, LoadingCancelListener listener) {
        super(context, R.style.LoadingDialog);
        this.listener = listener;
    }
    
    public final void showWithMessage(String message) {
        try{
        	this.message = message;
        	// textView stays null until onCreate runs on the first show, so until then only the
        	// field carries the text.
        	if(textView!=null)this.textView.setText(this.message);
        	super.show();
        }
        catch( Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	this.setContentView(R.layout.apps_loading_dialog2);
    	this.setCanceledOnTouchOutside(false);
    	// The layout must contain loadingTextView, or the next line throws.
    	this.textView = (TextView)this.findViewById(R.id.loadingTextView);
    	this.textView.setText(this.message);
    }

    @Override
    public final void dismiss() {
        try{
            if (this.isShowing()) {
                super.dismiss();
            }
        }
        catch( Exception e){
            e.printStackTrace();
        }
    }
 
    @Override
    public final void show() {
        try{
        	// Plain show always resets the text to the default loading message, discarding any
        	// earlier custom one.
        	this.message = "加载中...";
        	if(textView!=null)this.textView.setText(this.message);
            super.show();
        }
        catch( Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, and then the listener is told.
        super.onBackPressed();
        if (this.listener != null) {
            this.listener.onCancelLoadingDialog2();
        }
    }
}
