/*
 * Opens one payment dialog for the session's pay info and keeps it in step with the activity
 * lifecycle. onCreate picks the dialog; onPause records which dialogs were showing and dismisses
 * them all. onResume either sends the user to PayMain when the card list fails the match, or
 * restores and refreshes the recorded dialogs.
 */
package com.zenbevio.secure.cardpay;

import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.pay.AssistPayPage;
import com.zenbevio.secure.pay.SignPayPage;
import com.zenbevio.secure.pay.WebPayPage;
import com.zenbevio.secure.util.BankCardMatcher;
import com.zenbevio.secure.util.PaySessionFactory;

import java.util.List;

/**
 * 支付流转控制页面
 * 
 */
public final class PayRoutePage extends BasePage {

    /**
     * Null when PaySessionFactory has none; then order stays null and onResume does nothing.
     */
    private PayContext session;

    private BankCard2 order;

    private WebPayPage webPage = null;

    private SignPayPage signPage = null;

    private AssistPayPage assistPage = null;

    /**
     * Set in onPause and read in onResume; they keep the showing state because dismiss clears it.
     */
    private boolean webShownAtPause = false;

    private boolean signShownAtPause = false;

    private boolean assistShownAtPause = false;

    @Override
    public void onCreate() {
        session = PaySessionFactory.get(activity.ApiRequestUtil);
        if (session != null) {
            order = session.getPayInfo();
            // assistMode "true" in any letter case takes priority over payType; order must be
            // non-null here.
            if ("true".equalsIgnoreCase(order.assistMode)) {
                // An earlier dialog of the same kind is dismissed before a new one replaces it, so
                // at most one of each is open.
                if (assistPage != null) {
                    assistPage.dismiss();
                }
                assistPage = new AssistPayPage(activity, session);
                assistPage.show();
            } else {
                final String payType = order.payType;
                // payType "1", "2" and "5" open SignPayPage, "4" opens WebPayPage, and any other
                // value opens nothing; payType must be non-null.
                if (payType.equalsIgnoreCase("2") || payType.equalsIgnoreCase("5")) {
                    if (signPage != null) {
                        signPage.dismiss();
                    }
                    signPage = new SignPayPage(activity, session);
                    signPage.show();
                } else if (payType.equalsIgnoreCase("1")) {
                    if (signPage != null) {
                        signPage.dismiss();
                    }
                    signPage = new SignPayPage(activity, session);
                    signPage.show();
                } else if (payType.equalsIgnoreCase("4")) {
                    if (webPage != null) {
                        webPage.dismiss();
                    }
                    webPage = new WebPayPage(activity, session);
                    webPage.show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent responseIntent) {
    }

    @Override
    public boolean onBackPressed(int keyCode) {
        return false;
    }

    @Override
    public void onStart() {
    }

    /**
     * On every resume, an order with no cards, or cards that fail the match, sends the user to
     * PayMain and closes this page. Otherwise the dialogs that were showing at pause are shown again
     * and the showing dialog is refreshed, with the sign page checked first. The assist page is
     * never refreshed.
     */
    @Override
    public void onResume() {
        if (order != null) {
            List cards = order.cards;
            // Checked before any dialog is shown again, so a failed match never puts a dialog back
            // on screen.
            if (cards == null || cards.isEmpty() || !BankCardMatcher.matches(order, cards)) {
                final Intent main = new Intent(activity, BaseActivity.class);
                main.putExtra("activity_proxy", "PayMain");
                startActivity(main);
                activity.finish();
            } else {
                // Only dialogs flagged at pause are shown again; one closed before the pause stays
                // closed.
                if (assistShownAtPause && assistPage != null) {
                    assistPage.show();
                }
                if (webShownAtPause && webPage != null) {
                    webPage.show();
                }
                if (signShownAtPause && signPage != null) {
                    signPage.show();
                }
                // Runs after the re-show, so isShowing reflects the dialogs just restored.
                if (signPage != null && signPage.isShowing()) {
                    signPage.refresh();
                } else if (webPage != null && webPage.isShowing()) {
                    webPage.refresh();
                }
            }
        }
    }

    @Override
    public void onPause() {
        // All three dialogs are dismissed on pause. onResume shows again those that were showing.
        webShownAtPause = webPage != null && webPage.isShowing();
        signShownAtPause = signPage != null && signPage.isShowing();
        assistShownAtPause = assistPage != null && assistPage.isShowing();
        if (webPage != null) {
            webPage.dismiss();
        }
        if (signPage != null) {
            signPage.dismiss();
        }
        if (assistPage != null) {
            assistPage.dismiss();
        }
    }

}
