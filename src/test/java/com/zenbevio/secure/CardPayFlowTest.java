package com.zenbevio.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.example.MerchantPayActivity;
import com.zenbevio.ipc.PayService;
import com.zenbevio.payserver.PayServerStandIn;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.task.ServerTask;
import com.zenbevio.secure.util.PaySessionFactory;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The merchant example hands an order to the pay service; the user types a card and pays; the
 * pay server stand-in refuses, the failure page says so, and leaving it ends the payment unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardPayFlowTest {
    private PayServerStandIn standIn;
    private Application app;

    @Before
    public void startServer() throws Exception {
        standIn = PayServerStandIn.start(0);
        ServerTask.serverUrl = standIn.url();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        standIn.stop();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private BaseActivity nextPage() throws InterruptedException {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    @Test
    public void cardPaymentIsRefusedAndTheMerchantGetsTheUnpaidResult() throws Exception {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
        MerchantPayActivity merchant = Robolectric.setupActivity(MerchantPayActivity.class);

        BaseActivity entry = nextPage();
        waitUntil(entry::isFinishing);

        BaseActivity form = nextPage();
        assertEquals("银行卡支付", ((TextView) form.findViewById(IdKeys.TITLE_TEXT)).getText().toString());
        ((EditText) form.findViewById(IdKeys.CARD_NUMBER_INPUT)).setText("6222021234567890123");
        assertEquals("6222 0212 3456 7890 123", ((EditText) form.findViewById(IdKeys.CARD_NUMBER_INPUT)).getText().toString());
        waitUntil(() -> form.findViewById(IdKeys.CARD_LAYOUT).getVisibility() == View.VISIBLE);
        assertEquals("1101**********002x", ((EditText) form.findViewById(IdKeys.ID_INPUT)).getText().toString());
        ((EditText) form.findViewById(IdKeys.PHONE_INPUT)).setText("13812345678");
        shadowOf(Looper.getMainLooper()).idle();
        Button pay = form.findViewById(IdKeys.PAY_BUTTON);
        assertTrue(pay.isEnabled());
        pay.performClick();

        BaseActivity failure = nextPage();
        assertEquals("交易被拒绝，未扣款", ((TextView) failure.findViewById(IdKeys.failureMessage)).getText().toString());
        assertEquals(View.VISIBLE, failure.findViewById(IdKeys.failureRetryButton).getVisibility());
        assertEquals(View.GONE, failure.findViewById(IdKeys.failureCallView).getVisibility());

        failure.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(failure.isFinishing());
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
        assertTrue(((TextView) shadowOf(merchant).getContentView()).getText().toString().contains("\"ret_code\":\"90001\""));
    }

    @Test
    public void theBoundCardsDialogComesBackWhenTheUserReturnsToThePage() throws Exception {
        PayContext session = PaySessionFactory.create(PayConfig.from("{\"no_order\":\"A1\",\"money_order\":\"12.00\"}"), null);
        session.setCardList(BankCard2.from(new JSONObject("{\"pay_type\":\"1\",\"cards\":[{\"card_id\":\"1\","
                + "\"bank_name\":\"测试银行\",\"card_type\":\"1\",\"card_no\":\"6222021234567890123\"}]}"), new BankCard2()));
        Intent route = new Intent(app, BaseActivity.class).putExtra("session_key", session.sessionKey)
                .putExtra("activity_proxy", "PayBankList");
        ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, route).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBankPageLinkWithTelInItsPathLoadsInThePage() throws Exception {
        Intent intro = new Intent(app, BaseActivity.class).putExtra("activity_proxy", "PayIntro");
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intro).setup().get();
        WebView web = page.findViewById(IdKeys.webViewId);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.pay.example/hotel.html");
        assertEquals("https://m.pay.example/hotel.html", shadowOf(web).getLastLoadedUrl());
    }
}
