/*
 * Shows the bank, card type and last four digits of a card from the pay session, and takes a
 * four-character entry from the user. CardNumberWatcher2 tidies the entry and enables the next
 * button only at four characters. A click hands the entry to CardNumberTask, which verifies it
 * and, on success, finishes the hosting activity with the entry as its result.
 */
package com.zenbevio.secure.cardpay;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.res.CardNumberLayout;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.util.PaySessionFactory;

import java.util.Locale;

/**
 * 校验身份证号
 * 
 */
public final class CardNumberPage extends BasePage implements OnClickListener {

	/**
	 * Read by CardNumberWatcher2, which rewrites its text and caret.
	 */
	EditText cardInput;
	PayContext session;
	/**
	 * Enabled and disabled by CardNumberWatcher2 as the entry length changes.
	 */
	Button nextButton;
	private TextView bankLabel;

	@Override
	public void onCreate() {
		final CardNumberLayout view = new CardNumberLayout(activity);
		setContentView(view);

		session = PaySessionFactory.get(activity.ApiRequestUtil);

		nextButton = (Button) findViewById2(IdKeys.nextButton);
		cardInput = (EditText) findViewById2(IdKeys.idNoInput);
		bankLabel = (TextView) findViewById2(IdKeys.cardInfoText);
		BankCard selectedCard = null;
		if ("1".endsWith("1")) {
			BankCard2 bankCard2 = session.getPayInfo();
			if (bankCard2 != null) {
				// The last card in the list is shown, so the list must not be empty when pay info
				// is present, or get throws.
				selectedCard = (BankCard) bankCard2.cards.get(bankCard2.cards.size() - 1);
			}
			if (selectedCard != null) {
				String cardTypeName = AppStrings.debitCard;
				// Only cardType "1" gets the credit label; every other value shows as debit.
				if (selectedCard.cardType.equals("1")) {
					cardTypeName = AppStrings.creditCard;
				}
				String cardNum = selectedCard.cardNo;
				// Keeps only the last four digits, e.g. "6222001234" becomes "1234"; shorter
				// numbers are shown whole.
				if (cardNum.length() >= 4) {
					cardNum = cardNum.substring(cardNum.length() - 4);
				}
				// The two digit arguments are wrapped in font tags, so Html.fromHtml renders them
				// coloured inside the localized message.
				bankLabel.setText(Html.fromHtml(String.format(Locale.getDefault(), AppStrings.getLastMessageId,
						selectedCard.bankName, cardTypeName, "<font color='#fe5000'>" + cardNum + "</font>", "<font color='#fe5000'>4</font>")));
			} else {
				// Clears the label when no card is found.
				bankLabel.setText(Html.fromHtml(""));
			}
		} else {
			BankCard2 bankCard2 = session.getPayInfo();
			if (bankCard2 != null) {
				selectedCard = bankCard2.currentCard;
			}
			if (selectedCard != null) {
				String cardTypeName = AppStrings.debitCard;
				if (selectedCard.cardType.equals("1")) {
					cardTypeName = AppStrings.creditCard;
				}
				String cardNum = selectedCard.cardNo;
				if (cardNum.length() >= 4) {
					cardNum = cardNum.substring(cardNum.length() - 4);
				}
				bankLabel.setText(Html.fromHtml(String.format(Locale.getDefault(), AppStrings.getLastMessageId,
						selectedCard.bankName, cardTypeName, "<font color='#fe5000'>" + cardNum + "</font>", "<font color='#fe5000'>4</font>")));
			} else {
				bankLabel.setText(Html.fromHtml(""));
			}
		}

		nextButton.setOnClickListener(this);
		cardInput.addTextChangedListener(new CardNumberWatcher2(this));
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

	@Override
	public void onClick(View v) {
		if (v.getId() == IdKeys.nextButton) {
			// Spaces are stripped before submit, so what is sent matches the watcher's
			// four-character count.
			final String cardNumber = cardInput.getText().toString().replaceAll(" ", "");
			new CardNumberTask(this, activity, session, AppStrings.getRecordSeconds, cardNumber).execute(cardNumber);
		}
	}

}
