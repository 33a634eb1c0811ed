/*
 * Submits a newly set pattern through GestureSetTask; on success shows a saved toast and finishes
 * the page's activity with RESULT_OK.
 */
package com.zenbevio.secure.cardpay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.task.GestureSetTask;

import org.json.JSONObject;

/**
 * 提交新设置的手势密码
 */
final class PatternCheckTask extends GestureSetTask {

    final LockPatternPage page;

    PatternCheckTask(LockPatternPage page, Context context, PayContext paySession, String loadingMessage) {
        super(context, paySession, loadingMessage);
        this.page = page;
    }

    @Override
    public void onSuccess(JSONObject retObject) {
        Toast.makeText(page.activity, AppStrings.patternSaved, Toast.LENGTH_SHORT).show();
        // No data is attached, so the caller receives only the result code.
        page.activity.setResult(Activity.RESULT_OK);
        page.activity.finish();
    }

}
