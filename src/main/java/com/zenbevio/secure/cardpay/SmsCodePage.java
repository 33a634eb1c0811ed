/*
 * Sends an SMS code for the selected card and checks the six-digit code the user types. A shared
 * countdown limits resends: SmsCountdownListener updates the resend button on each tick, and a
 * code is requested on open only when the countdown is stopped. The next button, enabled by
 * SmsCodeWatcher, sends the phone, the card's last four digits and the code through SmsSubmitTask,
 * which finishes the activity on success.
 */
package com.zenbevio.secure.cardpay;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.res.SmsCodeLayout;
import com.zenbevio.secure.task.SmsSendTask;
import com.zenbevio.secure.util.PaySessionFactory;
import com.zenbevio.secure.widget.Countdown;
import com.zenbevio.secure.widget.CountdownCallback;
import com.zenbevio.secure.widget.InputSmsEditText;

import java.util.List;
import java.util.Locale;

/**
 * 输入短信验证码
 * 
 */
public final class SmsCodePage extends BasePage implements OnClickListener {

	private PayContext session;

	private Countdown countdown;

	private TextView phoneView;

	private InputSmsEditText smsInput;

	Button nextButton;

	private BankCard card;

	/**
	 * Holds the session's card list only when no current card was set.
	 */
	private List cards;// 多卡列表

	Button resendButton;

	/**
	 * Created with the page, so this page's listener is the one attached to the shared countdown.
	 */
	private CountdownCallback countdownListener = new SmsCountdownListener(this);

	@Override
	public void onCreate() {
		final SmsCodeLayout view = new SmsCodeLayout(activity);
		setContentView(view);

		session = PaySessionFactory.get(activity.ApiRequestUtil);

		BankCard2 bankCard2 = session.getPayInfo();
		if (bankCard2 != null) {
			card = bankCard2.currentCard;
		}
		if (card == null && "1".endsWith("1")) {
			cards = session.getPayInfo().cards;
			// Falls back to the last card in the list, which must not be empty here.
			card = (BankCard) cards.get(cards.size() - 1);
		}
		nextButton = (Button) findViewById2(IdKeys.nextButton);
		smsInput = (InputSmsEditText) findViewById2(IdKeys.smsInput);
		resendButton = (Button) findViewById2(IdKeys.smsSendButton);
		phoneView = (TextView) findViewById2(IdKeys.smsPhoneText);
		phoneView.setText(Html.fromHtml((card != null) ? String.format(Locale.getDefault(), AppStrings.lastMessageId, hidePhoneNumber(card
				.phone)) : ""));

		nextButton.setOnClickListener(this);
		smsInput.addTextChangedListener(new SmsCodeWatcher(this));
		resendButton.setOnClickListener(this);

		// The instance from getInstance(2) can still be running from an earlier visit, in which
		// case no new SMS is sent on open.
		countdown = Countdown.getInstance(2);
		countdown.setCallback(countdownListener);
		if (countdown.isStopped()) {
			requestSms();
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

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	private String hidePhoneNumber(String phoneNum) {
		// For 11 or more characters keeps the first three and everything from index 7, e.g.
		// "12345678901" becomes "123****8901"; shorter numbers are shown unmasked.
		if (phoneNum.length() >= 11) {
			return new StringBuilder(phoneNum.substring(0, 3)).append("****").append(phoneNum.substring(7)).toString();
		}
		return phoneNum;
	}

	private void requestSms() {
		// The countdown starts before the request, so the resend button is disabled at once; card
		// must be non-null.
		countdown.start();
		String bankcard = card.cardNo;
		// Sends only the last four digits, or the whole number when it has four or fewer.
		final String cardNumber = (bankcard.length() > 4) ? bankcard.substring(bankcard.length() - 4) : (bankcard);
		new SmsSendTask(activity, session).execute(card.phone, cardNumber, "find_signs");// 获取短信验证码
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == IdKeys.nextButton) { // 确认提交
			final String smsCode = smsInput.getText().toString().replaceAll(" ", "");
			final String bankcard = card.cardNo;
			final String cardNumber = (bankcard.length() > 4) ? bankcard.substring(bankcard.length() - 4) : (bankcard);
			new SmsSubmitTask(this, activity, session, AppStrings.getRecordSeconds).execute(card.phone, cardNumber, smsCode);// 提交短信验证码
		} else if (id == IdKeys.smsSendButton) {
			requestSms();// 重发短信验证码
		}
	}

}
