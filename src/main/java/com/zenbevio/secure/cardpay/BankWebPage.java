/*
 * Hosts a WebView that shows either the bank-list page for one chosen bank or a fixed about page.
 * onCreate reads the chosen bank from the intent extra, enables JavaScript, and installs page and
 * alert clients plus a JsBridge. It then builds the query from the session's card token, partner
 * id and test flag, and loads the page. The other lifecycle hooks do nothing.
 */
package com.zenbevio.secure.cardpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebView;

import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.layout.WebPageLayout;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.BankInfo;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.PaySessionFactory;

/**
 * Support bank list page, based on the HTML5.
 */
public final class BankWebPage extends BasePage {
    
    WebView webView;
    /**
     * Null when the launching intent carries no EXTRA_SUPPORT_BANKITEM extra, which selects the
     * about page.
     */
    private BankInfo selectedBank = null;
    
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
        selectedBank = (BankInfo) activity.getIntent().getParcelableExtra("EXTRA_SUPPORT_BANKITEM");
        webView = (WebView) findViewById2(IdKeys.webViewId);
        webView.getSettings().setJavaScriptEnabled(true);
        
        activity.setupTitleBar();
        setTitle("");
        activity.setupBackButton();
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebAlertClient(this));
        // Scripts on the loaded page reach the JsBridge object under the name mobileclient.
        webView.addJavascriptInterface(new JsBridge(this), "mobileclient");
        
        String token = "";
        String oid_partner = "";
        boolean pre = true;
        
        PayContext session = PaySessionFactory.getSession(activity.sessionKey);
        if (null != session) {
            BankCard2 bank = session.getUserCards();
            PayConfig config = session.getConfig();
            token = (null == bank) ? "" : bank.token;
            oid_partner = (null == config) ? "" : config.oidPartner;
            // Without a session or config, the test host is used.
            pre = (null == config) ? true : config.testMode;
        }
        
        // A millisecond timestamp is appended as t, so each load has a distinct query string.
        String time = "" + System.currentTimeMillis();
        String params = "?token=" + token + "&pro_id=10&oid_partener=" + oid_partner + "&flag_pay_product=1&t=" + time;
        String url = "";
        String hash = "";
        
        if (null != selectedBank) {
            // Code and type are joined with no separator; for example, code ABC and type 1 give
            // &hashcode=ABC1.
            hash = "&hashcode=" + selectedBank.code + selectedBank.type;
            url = (pre ? "http://test.pay.example" : "https://pay.example") + "/h5/bank_list.html";
        } else if ("1".equals("0")) {
            // never runs here
            url = (pre ? "http://test.pay.example" : "https://pay.example") + "/h5/more.html";
        } else {
            // The about page always uses the same host, whatever the test flag.
            url = "https://m.pay.example/about.html";
        }
        // The hash part follows the shared parameters and stays empty for the about page.
        webView.loadUrl(url + params + hash);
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
