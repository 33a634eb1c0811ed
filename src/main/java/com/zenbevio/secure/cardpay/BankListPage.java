/*
 * Shows the supported-bank list as a web page inside a WebView. onCreate builds the layout and
 * title, then reads the partner id and test-mode flag from the pay session named by the activity's
 * session key. It then loads the bank list page from the test or production host, with those
 * values as query parameters. The other lifecycle hooks do nothing.
 */
package com.zenbevio.secure.cardpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebView;

import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.layout.WebPageLayout;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.PaySessionFactory;

/**
 * Support bank list page, based on the HTML5.
 */
public final class BankListPage extends BasePage {
    
    /**
     * Looked up in the window after setContentView, because findViewById2 searches the activity
     * window.
     */
    private WebView webView;

    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onBackPressed(int)
     */
    @Override
    public boolean onBackPressed(int keyCode) {
        return false;
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onCreate()
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate() {
        WebPageLayout mainLay = new WebPageLayout(activity);
        setContentView(mainLay);
        activity.setupTitleBar();
        setTitle(AppStrings.supportBankTitle);
        webView = (WebView) findViewById2(IdKeys.webViewId);
        webView.getSettings().setJavaScriptEnabled(true);
        
        String url = "";
        String oid_partner = "";
        // Defaults to the test host; only a session with a non-null config can switch it to
        // production.
        boolean pre = true;
        
        PayContext session = PaySessionFactory.getSession(activity.sessionKey);
        if (null != session) {
            PayConfig config = session.getConfig();
            // With no config the partner id stays empty, so the query carries oid_partener= with
            // no value.
            oid_partner = (null == config) ? "" : config.oidPartner;
            pre = (null == config) ? true : config.testMode;
        }
        
        // The query carries fixed pro_id and flag_pay_product values plus the partner id.
        String date = "pro_id=10&oid_partener=" + oid_partner + "&flag_pay_product=1";
        url = (pre ? "http://test.pay.example" : "https://pay.example") + "/h5/bank_list.html";
        
        webView.loadUrl(url + "?" + date);
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onStart()
     */
    @Override
    public void onStart() {

    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onResume()
     */
    @Override
    public void onResume() {

    }
    
    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onPause()
     */
    @Override
    public void onPause() {

    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

}
