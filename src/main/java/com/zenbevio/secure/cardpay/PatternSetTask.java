/*
 * Checks a drawn pattern through GestureVerifyTask for LockPatternPage. A failure clears the
 * drawing for another try; a success finishes the activity, and only when the page's action is
 * VERIFY is RESULT_OK set with the pattern attached.
 */
package com.zenbevio.secure.cardpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.task.GestureVerifyTask;

import org.json.JSONObject;

/**
 * 校验手势密码，校验模式下成功后返回所绘图形
 */
final class PatternSetTask extends GestureVerifyTask {

    private final String pattern;

    final LockPatternPage page;

    PatternSetTask(LockPatternPage page, Context context, PayContext paySession, String loadingMessage, String pattern) {
        super(context, paySession, loadingMessage);
        this.page = page;
        this.pattern = pattern;
    }

    @Override
    public void onFailure(JSONObject jsonObject, String errCode, String errMsg) {
        super.onFailure(jsonObject, errCode, errMsg);
        // Cleared after the base failure handling so the user can redraw at once.
        page.lockPatternView.clearPattern();
    }

    @Override
    public void onSuccess(JSONObject retObject) {
        if (page.action.equals("VERIFY")) {
            Intent intent = new Intent();
            intent.putExtra("", pattern);
            page.activity.setResult(Activity.RESULT_OK, intent);
        }
        page.activity.finish();
    }

}
