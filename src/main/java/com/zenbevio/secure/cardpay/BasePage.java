/*
 * Base for pages that run inside a BaseActivity. Subclasses implement the lifecycle hooks, and the
 * final helpers forward view, title and activity calls to the activity field, which must be set
 * before any of them is used.
 */
package com.zenbevio.secure.cardpay;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

/**
 * The base class of all kinds of pages.
 */
public abstract class BasePage {
    
    public BaseActivity activity = null;
    
    public abstract boolean onBackPressed(int keyCode);
    public abstract void onCreate();
    public abstract void onStart();
    public abstract void onResume();
    public abstract void onPause();
    
    public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);
    
    public final View findViewById2(int id) {
        // Looks the id up in the activity window, so it finds views only after setContentView.
        return activity.getWindow().findViewById(id);
    }
    
    public final View findViewById(int id) {
        return findViewById2(id);
    }
    
    public final void setTitle(CharSequence title) {
        activity.setTitle(title);
    }
    
    public final void setContentView(View layout) {
        activity.setContentView(layout);
    }
    
    public final void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
    
    public final void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
    
}
