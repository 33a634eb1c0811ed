package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenbevio.secure.cardpay.AgreementFragment;
import com.zenbevio.secure.cardpay.BankListPage;
import com.zenbevio.secure.cardpay.BankPickPage;
import com.zenbevio.secure.cardpay.BankWebPage;
import com.zenbevio.secure.cardpay.BasePage;
import com.zenbevio.secure.cardpay.CardNumberPage;
import com.zenbevio.secure.cardpay.CardPayFragment;
import com.zenbevio.secure.cardpay.CardPayPage;
import com.zenbevio.secure.cardpay.LockPatternPage;
import com.zenbevio.secure.cardpay.PayFailurePage;
import com.zenbevio.secure.cardpay.PayRoutePage;
import com.zenbevio.secure.cardpay.PaymentEntryPage;
import com.zenbevio.secure.cardpay.SmsCodePage;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.PaySessionFactory;

/**
 * The one activity of the library: shows the page its "activity_proxy" extra names (the entry
 * page when there is none) for the payment whose key the "session_key" extra carries, or the
 * payment shown last.
 */
public class BaseActivity extends Activity {
    /** The key of the payment this activity shows (both names are used by the pages). */
    public String sessionKey;
    public String ApiRequestUtil;

    private static String currentKey;
    private PayContext session;
    private BasePage page;

    private static BasePage createPage(String proxy) {
        if ("PayMain".equals(proxy)) return new CardPayFragment();
        if ("SignCard".equals(proxy)) return new CardPayPage();
        if ("PayBankList".equals(proxy)) return new PayRoutePage();
        if ("PayCards".equals(proxy)) return new BankPickPage();
        if ("PayIntro".equals(proxy)) return new BankWebPage();
        if ("BankSupport".equals(proxy)) return new BankListPage();
        if ("Agreement".equals(proxy)) return new AgreementFragment();
        if ("PayFailure".equals(proxy)) return new PayFailurePage();
        if ("PayAuthIdCard".equals(proxy)) return new CardNumberPage();
        if ("PayAuthSms".equals(proxy)) return new SmsCodePage();
        if ("SignCode".equals(proxy)) return new LockPatternPage();
        return new PaymentEntryPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String key = getIntent().getStringExtra("session_key");
        if (key != null) {
            currentKey = key;
        }
        sessionKey = currentKey;
        ApiRequestUtil = currentKey;
        session = PaySessionFactory.get(sessionKey);
        if (session != null) {
            session.addPage(this);
        }
        page = createPage(getIntent().getStringExtra("activity_proxy"));
        page.activity = this;
        // a page names itself (setTitle, or its title view); the app's label is no page's title
        setTitle("");
        page.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        page.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page.onResume();
    }

    @Override
    protected void onPause() {
        page.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (session != null) {
            session.removePage(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back goes to the page first; otherwise this page closes, and when it is the payment's last
     * page the payment ends (cancelled, or with the failure it had).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!page.onBackPressed(keyCode)) {
                back();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void back() {
        if (session == null) {
            finish();
            return;
        }
        PayResult last = session.getPayResult();
        session.handleResult(last != null ? last : new PayResult("{'ret_code':'1006','ret_msg':'用户取消'}"));
    }

    /** Ends the payment with the result. */
    public void finishWithResult(PayResult result) {
        if (session != null) {
            session.returnResult(result);
        } else {
            finish();
        }
    }

    /** The title bar's back icon goes back. */
    public void setupTitleBar() {
        View back = findViewById(IdKeys.TITLE_BACK);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!page.onBackPressed(KeyEvent.KEYCODE_BACK)) {
                        back();
                    }
                }
            });
        }
        onTitleChanged(getTitle(), 0);
    }

    public void initTitleBar() {
        setupTitleBar();
    }

    public void setupBackButton() {
        View back = findViewById(IdKeys.TITLE_BACK);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        View titleView = findViewById(IdKeys.TITLE_TEXT);
        if (titleView instanceof TextView && title != null && title.length() > 0) {
            ((TextView) titleView).setText(title);
        }
    }

    public void setTitleLogo(Drawable logo) {
        View titleView = findViewById(IdKeys.TITLE_TEXT);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setCompoundDrawablesWithIntrinsicBounds(logo, null, null, null);
        }
    }

    public void clearTitleLogo() {
        setTitleLogo(null);
    }
}
