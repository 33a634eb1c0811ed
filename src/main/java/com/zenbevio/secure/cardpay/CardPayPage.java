package com.zenbevio.secure.cardpay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.dialog.DatePickerDialogs;
import com.zenbevio.secure.model.BankInfo;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.util.PaySessionFactory;
import com.zenbevio.secure.util.ValidationUtils;
import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.widget.Countdown;
import com.zenbevio.secure.widget.CountdownCallback;
import com.zenbevio.secure.widget.InputSmsEditText;

import java.util.Calendar;

/**
 * Card entry form with optional expiry and CVV rows chosen by order flags, an SMS code, and two
 * buttons gated by validation and a countdown.
 */
public final class CardPayPage extends com.zenbevio.secure.cardpay.BasePage
        implements
            android.view.View.OnClickListener
{
    EditText           cardNumberInput;
    TextView           expiryDateView;
    EditText           cvvInput;
    InputSmsEditText   smsCodeInput;
    Button             nextButton;
    Button             smsButton;
    private TextView   agreementView;
    TextView           helpLinkView;
    ImageView          helpIconView;
    LinearLayout       expiryRow;
    LinearLayout       cvvRow;
    Handler            handler;
    CountdownCallback  countdownListener;
    private PayContext paySession;
    private OrderInfo  orderInfo;
    private PayConfig  payConfig;
    private TextView   orderNameView;
    private TextView   amountView;
    private TextView   cardTypeView;
    private TextView   cardTailView;
    private TextView   bankInfoView;
    final Calendar calendar;
    private BankInfo supportBankItem;
    Countdown payWidget;
    private Dialog datePickerDialog;

    public CardPayPage()
    {
        calendar = Calendar.getInstance();
        payWidget = null;
        supportBankItem = new BankInfo();
        // Built in the constructor, so messages run on the looper of the thread that creates the
        // page.
        handler = new com.zenbevio.secure.cardpay.CardPayHandler2(this);
        countdownListener = new com.zenbevio.secure.cardpay.NextButtonCountdownListener(this);
    }

    /**
     * Enables the next button only while the countdown is idle and every visible row is complete.
     */
    static void updateNextButton(CardPayPage page)
    {
        // Spaces are stripped so formatted input validates as bare digits.
        String cardNumber = page.cardNumberInput.getText().toString().replace(" ", "");
        String cvv = page.cvvInput.getText().toString().replace(" ", "");
        String expiry = page.expiryDateView.getText().toString().replace(" ", "");
        if(page.payWidget.isIdle())
        {
            // 0 is View.VISIBLE and 8 is View.GONE; CVV alone needs a valid card and exactly 3 CVV
            // characters.
            if(page.cvvRow.getVisibility() == 0 && page.expiryRow.getVisibility() == 8)
            {
                if(ValidationUtils.isValidCardNumber(cardNumber) && cvv.length() == 3)
                {
                    page.nextButton.setEnabled(true);
                    return;
                }
                page.nextButton.setEnabled(false);
                return;
            }
            // With both rows shown, the expiry must also be non-empty.
            if(page.cvvRow.getVisibility() == 0 && page.expiryRow.getVisibility() == 0)
            {
                if(ValidationUtils.isValidCardNumber(cardNumber) && cvv.length() == 3 && !DialogUtils.isEmpty(expiry))
                {
                    page.nextButton.setEnabled(true);
                    return;
                }
                page.nextButton.setEnabled(false);
                return;
            }
            // Expiry shown without CVV, or any other visibility, leaves the button as it was.
            if(page.cvvRow.getVisibility() != 8 || page.expiryRow.getVisibility() != 8)
            {
                return;
            }
            if(ValidationUtils.isValidCardNumber(cardNumber))
            {
                page.nextButton.setEnabled(true);
                return;
            }
        }
        // Reached while the countdown runs or when a card-only number is invalid.
        page.nextButton.setEnabled(false);
    }

    // The fifth flag character turns on the help icon and link
    static void showHelpHint(CardPayPage page, String flags)
    {
        // Null or empty flags change nothing; any other string needs at least five characters for
        // charAt(4).
        if(!DialogUtils.isEmpty(flags))
        {
            // The drawable is loaded even when the flag is not '1'.
            Drawable drawable = DialogUtils.getDrawable(page.activity, "ll_help_hint");
            if(flags.charAt(4) == '1')
            {
                page.helpIconView.setVisibility(0);
                page.helpIconView.setImageDrawable(drawable);
                page.helpLinkView.setVisibility(0);
            }
        }
    }

    /**
     * The countdown starts before sending, which keeps the next button disabled until it ends or
     * is cancelled.
     */
    private void submit(String smsCode, String message)
    {
        payWidget.start();
        com.zenbevio.secure.cardpay.CallbackResponseHandler request = new com.zenbevio.secure.cardpay.CallbackResponseHandler(this, activity, paySession, message, smsCode);
        // Argument order is SMS code, card number, expiry, CVV, extra info; form fields have
        // spaces stripped.
        String args[] = new String[5];
        args[0] = smsCode;
        args[1] = cardNumberInput.getText().toString().replace(" ", "");
        args[2] = expiryDateView.getText().toString().replace(" ", "");
        args[3] = cvvInput.getText().toString().replace(" ", "");
        args[4] = payConfig.extraInfo;
        request.execute(args);
    }

    /**
     * The SMS button needs the same field checks plus a non-empty code; the countdown is not
     * consulted.
     */
    static void updateSmsButton(CardPayPage page)
    {
        String smsCode = page.smsCodeInput.getText().toString().replace(" ", "");
        if(page.isInputValid() && !DialogUtils.isEmpty(smsCode))
        {
            page.smsButton.setEnabled(true);
        } else
        {
            page.smsButton.setEnabled(false);
        }
    }

    /**
     * Checks the fields for the current row combination; unlike updateNextButton, expiry-only is
     * checked, and any combination not listed, such as INVISIBLE, is invalid.
     */
    final boolean isInputValid()
    {
        boolean valid = true;
        String cardNumber = cardNumberInput.getText().toString().replace(" ", "");
        String cvv = cvvInput.getText().toString().replace(" ", "");
        String expiry = expiryDateView.getText().toString().replace(" ", "");
        if(cvvRow.getVisibility() == 0 && expiryRow.getVisibility() == 8)
        {
            if(!ValidationUtils.isValidCardNumber(cardNumber) || cvv.length() != 3)
            {
                valid = false;
            }
        } else
        if(cvvRow.getVisibility() == 0 && expiryRow.getVisibility() == 0)
        {
            if(!ValidationUtils.isValidCardNumber(cardNumber) || cvv.length() != 3 || DialogUtils.isEmpty(expiry))
            {
                valid = false;
            }
        } else
        if(cvvRow.getVisibility() == 8 && expiryRow.getVisibility() == 8)
        {
            if(!ValidationUtils.isValidCardNumber(cardNumber))
            {
                valid = false;
            }
        } else
        if(cvvRow.getVisibility() == 8 && expiryRow.getVisibility() == 0)
        {
            if(!ValidationUtils.isValidCardNumber(cardNumber) || DialogUtils.isEmpty(expiry))
            {
                valid = false;
            }
        } else
        {
            valid = false;
        }
        return valid;
    }

    @Override
    public final void onCreate()
    {
        // Session, order and config must be loaded before the views that read them.
        paySession = PaySessionFactory.get(activity.sessionKey);
        orderInfo = paySession.getOrderInfo();
        payConfig = paySession.getPayConfig();
        // Copied for the help page opened from the help icon or link.
        supportBankItem.bankCode = orderInfo.bankCode;
        supportBankItem.cardType = orderInfo.cardType;
        activity.setContentView(new com.zenbevio.secure.layout.PaymentFormLayout(activity));
        orderNameView = (TextView)findViewById2(IdKeys.orderName);
        orderNameView.setText(orderInfo.orderName);
        amountView = (TextView)findViewById2(IdKeys.amount);
        amountView.setText(DialogUtils.formatAmount(payConfig.amount));
        cardTypeView = (TextView)findViewById2(IdKeys.cardType);
        cardTypeView.setText(DialogUtils.formatCardType(payConfig.cardType));
        cardTailView = (TextView)findViewById2(IdKeys.cardTail);
        cardTailView.setText(DialogUtils.formatCardTail(payConfig.cardNumber));
        bankInfoView = (TextView)findViewById2(IdKeys.bankInfo);
        // Default label for every card type except "0".
        String cardKind = "  \u4fe1\u7528\u5361";
        if(orderInfo.cardType.equals("0"))
        {
            cardKind = "  \u501f\u8bb0\u5361";
        }
        bankInfoView.setText((new StringBuilder(String.valueOf(orderInfo.bankName))).append(cardKind).toString());
        cardNumberInput = (EditText)findViewById2(IdKeys.cardNumber);
        smsCodeInput = (InputSmsEditText)findViewById2(IdKeys.smsCode);
        nextButton = (Button)findViewById2(IdKeys.nextButton);
        smsButton = (Button)findViewById2(IdKeys.smsButton);
        nextButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        expiryRow = (LinearLayout)findViewById2(IdKeys.expiryRow);
        cvvRow = (LinearLayout)findViewById2(IdKeys.cvvRow);
        // The seventh flag character shows the expiry row, the sixth the CVV row
        String flags = orderInfo.cardFlags;
        // The length is checked before charAt, so null or short flags hide the row.
        if(flags != null && flags.length() >= 7 && flags.charAt(6) == '1')
        {
            expiryRow.setVisibility(0);
        } else
        {
            expiryRow.setVisibility(8);
        }
        if(flags != null && flags.length() >= 6 && flags.charAt(5) == '1')
        {
            cvvRow.setVisibility(0);
        } else
        {
            cvvRow.setVisibility(8);
        }
        cvvInput = (EditText)findViewById2(IdKeys.cvv);
        expiryDateView = (TextView)findViewById2(IdKeys.expiryDate);
        helpIconView = (ImageView)findViewById2(IdKeys.helpIcon);
        helpIconView.setOnClickListener(this);
        agreementView = (TextView)findViewById2(IdKeys.agreement);
        SpannableString spannablestring = new SpannableString(AppStrings.agreementText);
        // Colors everything from the third character to the end; 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannablestring.setSpan(new ForegroundColorSpan(DialogUtils.getColor(activity, "ll_stand_blue_color")), 2, spannablestring.length(), 33);
        agreementView.setText(spannablestring);
        agreementView.setOnClickListener(this);
        helpLinkView = (TextView)findViewById2(IdKeys.helpLink);
        helpLinkView.setOnClickListener(this);
        // Watchers are attached only after every view they touch has been found.
        expiryDateView.setOnFocusChangeListener(new com.zenbevio.secure.cardpay.ExpiryDateFocusListener(this));
        expiryDateView.addTextChangedListener(new com.zenbevio.secure.cardpay.NextFieldWatcher(this));
        cvvInput.addTextChangedListener(new com.zenbevio.secure.cardpay.FocusAfterThreeWatcher(this));
        cardNumberInput.addTextChangedListener(new com.zenbevio.secure.cardpay.CardNumberWatcher(this));
        smsCodeInput.addTextChangedListener(new com.zenbevio.secure.cardpay.ValidationWatcher(this));
        // Ticks and the finish reach the next button through countdownListener.
        payWidget = Countdown.get(4);
        payWidget.setCallback(countdownListener);
    }

    @Override
    public final void onStart()
    {
        findViewById2(IdKeys.headerButton).setVisibility(8);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
    }

    @Override
    public final boolean onBackPressed(int keyCode)
    {
        return false;
    }

    @Override
    public final void onResume()
    {
    }

    @Override
    public final void onPause()
    {
        // Cancels only a running countdown.
        if(!payWidget.isIdle())
        {
            payWidget.cancel();
        }
    }

    /**
     * The month is the first two characters and the year the four ending one before the last;
     * non-numeric text throws NumberFormatException.
     */
    public final void showExpiryPicker()
    {
        String s = expiryDateView.getText().toString().trim();
        int year = Integer.parseInt(s.substring(-5 + s.length(), -1 + s.length()));
        int month = Integer.parseInt(s.substring(0, 2));
        // Only one picker is shown at a time.
        if(datePickerDialog == null || !datePickerDialog.isShowing())
        {
            datePickerDialog = DatePickerDialogs.show(activity, year, month, new com.zenbevio.secure.cardpay.DatePickerListener(this));
        }
    }

    @Override
    public final void onClick(View view)
    {
        // Next submits with an empty code and message, and only when the fields are valid.
        if(view == nextButton)
        {
            if(isInputValid())
            {
                String message = "";
                String smsCode = "";
                submit(smsCode, message);
            }
            return;
        }
        if(view == smsButton)
        {
            String smsCode = smsCodeInput.getText().toString().replace(" ", "");
            // An empty SMS code sends nothing.
            if(smsCode.length() > 0)
            {
                String message = AppStrings.submitMessage;
                submit(smsCode, message);
            }
            return;
        }
        // The help icon and the help link open the same page.
        if(view == helpIconView || view == helpLinkView)
        {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "PayIntro");
            intent.putExtra("EXTRA_SUPPORT_BANKITEM", supportBankItem);
            activity.startActivity(intent);
            return;
        }
        if(view == agreementView)
        {
            Intent intent1 = new Intent(activity, BaseActivity.class);
            intent1.putExtra("activity_proxy", "Agreement");
            // Started through the page rather than the activity, which stays open.
            startActivity(intent1);
        }
    }

}
