/*
 * Draws and checks an unlock pattern in a flow chosen by the intent extra SIGNCODE_EXTRA_ACTION.
 * In the set flow the user draws twice, and a matching second drawing is sent with an id number
 * through PatternCheckTask. In any other flow the drawing goes to PatternSetTask for checking. The
 * forgot link runs PayAuthIdCard (request 2), then PayAuthSms (request 3), and a successful result
 * from the latter switches the page to FOUND, a set flow.
 */
package com.zenbevio.secure.cardpay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.res.LockPatternLayout;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.util.PaySessionFactory;
import com.zenbevio.secure.widget.IndicatorAnimation;
import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternView;
import com.zenbevio.secure.widget.PatternCodec;
import com.zenbevio.secure.widget.PatternListener;

import java.util.List;

/**
 * 绘制解锁图形
 * 
 */
public final class LockPatternPage extends BasePage implements OnClickListener, PatternListener {

    /* 当前绘制模式， 是校验输入还是设置输入 */
    private String mode;

    /**
     * Encoded first drawing in the set flow; the second drawing must encode to the same string.
     */
    private String pattern;

    private TextView titleView;

    private TextView idCardLink;

    /**
     * Id number from the intent or from request 2's result; used only when the session's current
     * card has none.
     */
    private String idNo;

    private PayContext payData;

    private LockIndicator lockIndicator;

    LockPatternView lockPatternView;

    /**
     * The intent's original action; unlike mode it never changes, and PatternSetTask reads it to
     * decide whether to return the pattern.
     */
    String action;

    /**
     * 0 while waiting for the first drawing, 1 while waiting for the confirmation; a mismatch sets
     * it back to 0.
     */
    private int setStep = 0;

    @Override
    public void onCreate() {
        final LockPatternLayout patternView = new LockPatternLayout(activity);
        setContentView(patternView);

        payData = PaySessionFactory.get(activity.ApiRequestUtil);
        action = activity.getIntent().getStringExtra("SIGNCODE_EXTRA_ACTION");
        idNo = activity.getIntent().getStringExtra("intent_id_no");

        lockPatternView = (LockPatternView) findViewById2(IdKeys.patternView);
        lockPatternView.setOnPatternListener(this);
        lockIndicator = (LockIndicator) findViewById2(IdKeys.lockIndicator);
        titleView = ((TextView) findViewById2(IdKeys.patternTitle));
        idCardLink = ((TextView) findViewById2(IdKeys.forgotPattern));
        applyMode(action);

        idCardLink.setOnClickListener(this);
    }

    /**
     * 切换模式
     */
    private void applyMode(String mode) {

        // Both the indicator and the drawing are cleared so nothing from the previous mode carries
        // over.
        lockIndicator.reset();
        lockPatternView.clearPattern();

        this.mode = mode;

        // mode must not be null. Any value other than VERIFY gets the set layout, while
        // onPatternComplete treats only SET and FOUND as the set flow and verifies every other
        // mode.
        if (this.mode.equals("VERIFY")) {
            lockIndicator.setVisibility(View.GONE);
            titleView.setText(AppStrings.verifyPatternHint);
            idCardLink.setVisibility(View.VISIBLE);

            setTitle(DialogUtils.loadString(activity, "ll_title"));
            Drawable drawable = DialogUtils.loadDrawable(activity, "ll_title_logo");
            activity.setTitleLogo(drawable);

        } else {
            lockIndicator.setVisibility(View.VISIBLE);
            titleView.setText(AppStrings.setPatternHint);
            idCardLink.setVisibility(View.GONE);

            setTitle(AppStrings.setPatternTitle);
            activity.clearTitleLogo();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && 2 == requestCode) {
            Intent intent = new Intent(activity, BaseActivity.class);
            // The id number returned by the first step is kept for the later pattern submit.
            idNo = data.getStringExtra("intent_id_no"); // 获取身份证号码
            intent.putExtra("activity_proxy", "PayAuthSms");
            super.startActivityForResult(intent, 3);
        } else if (Activity.RESULT_OK == resultCode && 3 == requestCode) {
            applyMode("FOUND"); // 切换到找回模式
        }
    }

    @Override
    public void onPatternComplete(final List cells) {
        // A drawing of fewer than four cells, e.g. three, is rejected without changing setStep, so
        // a confirmation attempt stays a confirmation.
        if (cells.size() < 4) {
            Toast.makeText(activity, AppStrings.patternTooShort, Toast.LENGTH_SHORT).show();
            lockPatternView.clearPattern();
            return;
        } else {
            if ("SET".equals(mode) || "FOUND".equals(mode)) {
                if (setStep == 0) {
                    // The first drawing is stored encoded and decoded back for the indicator,
                    // which animates it as a preview.
                    this.pattern = PatternCodec.patternToString(cells);
                    titleView.setText(AppStrings.button11);
                    lockIndicator.setPattern(PatternCodec.stringToPattern(this.pattern));
                    lockIndicator.setDisplayMode(IndicatorAnimation.Animate);
                    lockPatternView.clearPattern();
                    ++setStep;
                    return;
                } else {
                    if (!this.pattern.equals(PatternCodec.patternToString(cells))) {
                        Toast.makeText(activity, AppStrings.patternMismatch, Toast.LENGTH_SHORT).show();
                        setStep = 0;
                        lockIndicator.reset();
                        lockPatternView.clearPattern();
                        return;
                    }
                    // 设置手势解锁密码
                    lockPatternView.clearPattern();
                    // The session's current card idNo, when present, wins over the value from the
                    // intent or the returned result.
                    String str = idNo;
                    if (payData != null) {
                        BankCard2 order = payData.getPayInfo();
                        if (order != null && order.currentCard != null) {
                            str = order.currentCard.idNo;
                        }
                    }
                    // Submits the pattern and the id number; the page closes only when
                    // PatternCheckTask succeeds.
                    new PatternCheckTask(this, activity, payData, AppStrings.savingPattern).execute(this.pattern, str);
                    return;
                }

            } else {
                // 校验手势解锁密码
                final String pattern = PatternCodec.patternToString(cells);
                new PatternSetTask(this, activity, payData, AppStrings.verifyingPattern, pattern).execute(pattern);
                return;
            }
        }

    }

    @Override
    public boolean onBackPressed(int keyCode) {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdKeys.forgotPattern) {
            // 找回手势密码
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "PayAuthIdCard");
            super.startActivityForResult(intent, 2);
        }
    }
}
