/*
 * Runs the card payment form. The user enters or is given a card number, the first ten digits
 * drive a bank lookup, and the bank found or picked controls which of the name, CVV and expiry
 * sections are shown. onCreate binds every view and watcher and has to run before onStart and any
 * click, since both use the fields it sets. Helper classes in the package read and write its
 * package-private fields directly and post state changes to CardPayHandler, which enables the pay
 * and SMS buttons. Pressing pay validates input, starts the countdown and sends the payment
 * request, and the SMS button sends the code with the same card data.
 */
package com.zenbevio.secure.cardpay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.dialog.BankSelectDialog;
import com.zenbevio.secure.dialog.ConfirmDialog;
import com.zenbevio.secure.dialog.DatePickerDialogs;
import com.zenbevio.secure.dialog.DialogFactory;
import com.zenbevio.secure.dialog.SmsSender;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.BankInfo;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.BankCardMatcher;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.util.IdNumberValidator;
import com.zenbevio.secure.util.PaySessionFactory;
import com.zenbevio.secure.util.ValidationUtils;
import com.zenbevio.secure.request.CardQueryRequest;
import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.layout.CardInfoFormView;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.widget.Countdown;
import com.zenbevio.secure.widget.CountdownCallback;
import com.zenbevio.secure.widget.InputSmsEditText;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class CardPayFragment extends BasePage
        implements View.OnClickListener {

    /**
     * Set from the bank dialog or by a successful lookup; buildPayRequest reads its name, code and
     * type, so a bank has to be set before pay or SMS is pressed.
     */
    BankInfo selectedBank;


    EditText cardNumberInput;
    EditText idInput;
    EditText phoneInput;
    TextView expiryText;
    EditText cvvInput;
    EditText nameInput;
    InputSmsEditText smsInput;
    Button payButton;
    /**
     * Countdown instance 4, wired up in onCreate; while it runs CardPayHandler keeps the pay
     * button disabled, and refreshBinInfo and a PayRequestTask reply can stop it.
     */
    Countdown keyboard = null;
    /**
     * Taken once when the fragment is created, so the default expiry and the earliest month
     * DatePickerListener2 allows stay at that month for the life of the page.
     */
    final Calendar calendar = Calendar.getInstance();
    private ImageView ivSupportIcon;
    private ImageView ivProtocolIcon;
    private ImageView ivHelpIcon;

    SmsSender smsSender = null;
    /**
     * Digit count a found bank requires; null or empty means no exact length is enforced.
     */
    String cardLength; //由后台返回。
    /**
     * True after a failed lookup, which narrows validateInput to the 14 to 19 digit range.
     */
    boolean skipBinCheck = false;
    /**
     * Real name and ID number behind the masked text in the locked fields; empty until a bank is
     * applied with saved user info.
     */
    String cachedName = "";
    String cachedId = "";
    private String pendingText = "";

    /**
     * Lookup in flight, or null; its bin lets refreshBinInfo avoid repeating a query for the same
     * prefix.
     */
    CardQueryRequest binQueryTask = null;
    /**
     * Prefix of the latest reply, found or failed; reset to empty below ten digits so typing the
     * same prefix again queries again.
     */
    String lastQueriedBin = "";

    /**
     * Message 1 rechecks the pay button and message 2 the SMS button.
     */
    Handler uiHandler = new CardPayHandler(this);

    View bankLayout;//展示银行基本信息的。
    View loadingLayout;
    View cardLayout; //只要选择了卡，就显示。
    View nameLayout;
    /**
     * Bound to the expiry layout id; its visibility decides whether buildPayRequest sends an
     * expiry date.
     */
    View phoneLayout;
    View cvvLayout;
    private TextView titleView;
    private TextView supportText;
    private TextView amountText;
    private TextView limitText;
    private TextView agreementText;
    TextView bankNameText;
    TextView sendSmsText;
    Button smsButton;
    private ImageView ivBankIcon;
    private PayContext payInfo;
    BankCard2 orderInfo;
    PayConfig userInfo;
    ConfirmDialog progressDialog;
    private Dialog datePickerDialog;
    private BankInfo intentBank;

    @Override
    public final void onCreate() {
        // The pay context is fetched first because orderInfo and userInfo, used below for the
        // support text, amount and limit, come from it.
        payInfo = PaySessionFactory.getPayContext(activity.ApiRequestUtil);
        orderInfo = payInfo.getOrderInfo();
        userInfo = payInfo.getUserInfo();
        activity.setContentView(new CardInfoFormView(activity));
        intentBank = activity.getIntent().getParcelableExtra("EXTRA_KEY_BANK_ITEM");
        bankLayout = findViewById(IdKeys.BANK_LAYOUT);
        loadingLayout = findViewById(IdKeys.LOADING_LAYOUT);
        cardLayout = findViewById(IdKeys.CARD_LAYOUT);
        nameLayout = findViewById(IdKeys.NAME_LAYOUT);
        phoneLayout = findViewById(IdKeys.EXPIRY_LAYOUT);
        cvvLayout = findViewById(IdKeys.CVV_LAYOUT);
        amountText = (TextView) findViewById(IdKeys.AMOUNT_TEXT);
        limitText = (TextView) findViewById(IdKeys.LIMIT_TEXT);
        agreementText = (TextView) findViewById(IdKeys.AGREEMENT_TEXT);
        SpannableString string = new SpannableString(AppStrings.AGREEMENT_TEXT);
        // Only characters from index 2 onward are coloured blue; the first two keep the default
        // colour.
        string.setSpan(new ForegroundColorSpan(DialogUtils.getColor(activity, "ll_stand_blue_color")), 2, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(string);
        expiryText = (TextView) findViewById(IdKeys.EXPIRY_TEXT);
        // The expiry starts at the current month and year, with the month padded to two digits
        // (month 3 becomes "03"). showDatePicker and buildPayRequest later read the month from the
        // first two characters and the year from the four just before the last one.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String month1 = month < 10 ? "0" + month : month + "";
        String year1 = year + "";
        expiryText.setText(String.format(Locale.getDefault(), AppStrings.EXPIRY_FORMAT, month1, year1));
        bankNameText = (TextView) findViewById(IdKeys.BANK_NAME_TEXT);
        sendSmsText = (TextView) findViewById(IdKeys.BANK_SELECT_TEXT);
        ivBankIcon = (ImageView) findViewById(IdKeys.BANK_ICON);
        ivSupportIcon = (ImageView) findViewById(IdKeys.SUPPORT_ICON);
        ivProtocolIcon = (ImageView) findViewById(IdKeys.PROTOCOL_ICON);
        cardNumberInput = (EditText) findViewById(IdKeys.CARD_NUMBER_INPUT);
        nameInput = (EditText) findViewById(IdKeys.NAME_INPUT);
        idInput = (EditText) findViewById(IdKeys.ID_INPUT);
        cvvInput = (EditText) findViewById(IdKeys.CVV_INPUT);
        phoneInput = (EditText) findViewById(IdKeys.PHONE_INPUT);
        smsInput = (InputSmsEditText) findViewById(IdKeys.SMS_INPUT);
        payButton = (Button) findViewById(IdKeys.PAY_BUTTON);
        smsButton = (Button) findViewById(IdKeys.SMS_BUTTON);
        ivHelpIcon = (ImageView) findViewById(IdKeys.HELP_ICON);
        titleView = (TextView) findViewById(IdKeys.TITLE_TEXT);
        titleView.setText(AppStrings.PAGE_TITLE);
        supportText = (TextView) findViewById(IdKeys.SUPPORT_TEXT);
        supportText.setText(String.format(Locale.getDefault(), AppStrings.SUPPORTED_BANKS_FORMAT, BankCardMatcher.getBankSupportText(activity, userInfo.supportInfo)));

        amountText.setText(payInfo.getUserInfo().amount);
        limitText.setText(payInfo.getUserInfo().limit + "元");

        // Each field gets its own watcher; the SMS watcher posts message 2 to uiHandler on every
        // change.
        cardNumberInput.addTextChangedListener(new CardNumberFormatWatcher(this));
        nameInput.addTextChangedListener(new RefreshOnChangeWatcher(this));
        idInput.addTextChangedListener(new IdNumberWatcher(this));
        expiryText.setOnFocusChangeListener(new FocusRefreshListener(this));
        expiryText.addTextChangedListener(new NextFieldKeyboardWatcher(this));
        cvvInput.addTextChangedListener(new CvvLengthWatcher(this));
        phoneInput.addTextChangedListener(new FormattedFieldWatcher(this));
        smsInput.addTextChangedListener(new SmsTextWatcher(this));

        agreementText.setOnClickListener(this);
        sendSmsText.setOnClickListener(this);
        payButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        expiryText.setOnClickListener(this);
        ivBankIcon.setOnClickListener(this);
        ivSupportIcon.setOnClickListener(this);
        ivProtocolIcon.setOnClickListener(this);
        ivHelpIcon.setOnClickListener(this);
        supportText.setOnClickListener(this);


        // keyboardListener is a field initializer, so it already exists when it is handed to the
        // countdown here.
        keyboard = Countdown.getInstance(4);
        keyboard.setCallback(keyboardListener);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    @Override
    public final boolean onBackPressed(int keyCode) {
        return false;
    }

    @Override
    public final void onStart() {
        //初始化信息。
        if (!DialogUtils.isEmpty(userInfo.cardNumber)) {
            // A saved card number is shown formatted and the field locked; later code prefers
            // userInfo.cardNumber over the input whenever it is non-empty.
            cardNumberInput.setText(DialogUtils.formatCardNumber(userInfo.cardNumber));
            cardNumberInput.setOnKeyListener(null);
            cardNumberInput.setFocusable(false);
        }
    }

    @Override
    public final void onResume() {


    }

    @Override
    public final void onPause() {
        // Closes any open hint dialog when the page pauses.
        DialogUtils.dismissDialog(progressDialog);
    }

    /**
     * 根据卡号前10位查询银行信息，并刷新界面
     */
    protected final void refreshBinInfo() {
        // The saved card number wins over the typed one, and spaces from the formatted input are
        // removed; e.g. "6222 0212 3456" becomes "622202123456" with prefix "6222021234".
        final String str;
        if (!DialogUtils.isEmpty(userInfo.cardNumber)) {
            str = userInfo.cardNumber;
        } else {
            str = cardNumberInput.getText().toString().replace(" ", "");
        }
        if (str.length() >= 10) {
            final String bin = str.substring(0, 10);
            // A query starts only when no query in flight has this prefix and the last reply was
            // for a different one, so typing further digits does not repeat the request.
            if (this.binQueryTask == null || !this.binQueryTask.bin.equals(bin)) {
                if (!lastQueriedBin.equals(bin)) {

                    // The older query is cancelled first, so BinQueryTask's isCancelled check
                    // drops its reply.
                    if (this.binQueryTask != null) {
                        binQueryTask.cancel(true);
                        binQueryTask = null;
                    }
                    binQueryTask = new BinQueryTask(this, activity, payInfo);
                    binQueryTask.execute(new String[]{bin, "1"});
                }
            }
        } else {
            // Clearing lastQueriedBin lets the same prefix be queried again once ten digits are
            // back, and the hidden sections and hint text return the form to its no-bank state.
            lastQueriedBin = "";
            // 没达到解析长度
            bankLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);
            sendSmsText.setText(AppStrings.SELECT_BANK_HINT);
        }
        // Every call stops a running countdown, so it no longer holds the pay button disabled.
        if (!keyboard.isStopped()) {
            keyboard.stop();
        }
    }

    public final void showDatePicker() {
        // Assumes the text starts with a two-digit month and ends with a four-digit year followed
        // by one character; text of another shape makes substring or parseInt throw.
        String fv = expiryText.getText().toString().trim();
        fv = fv.substring(fv.length() - 5, fv.length() - 1);
        int year = Integer.parseInt(fv);
        String MM = expiryText.getText().toString().trim().substring(0, 2);
        int month = Integer.parseInt(MM);
        // A picker opens only if none is showing, so repeated taps do not stack dialogs.
        if (datePickerDialog == null || !datePickerDialog.isShowing()) {
            datePickerDialog = DatePickerDialogs.show(activity, year, month, new DatePickerListener2(this));
        }
    }

    /**
     * 判断输入的参数合规性.
     */
    final boolean validateInput() {
        String cardno = cardNumberInput.getText().toString().replace(" ", "");
        // If the field still shows exactly the mask of the cached value, the cached real value is
        // checked; any edit makes the typed text be checked.
        String uname = DialogUtils.maskName(cachedName).equals(nameInput.getText().toString().replace(" ", "")) ? cachedName :
                nameInput.getText().toString().replace(" ", "");
        // Unlike the name, the ID comparison ignores case.
        String onum = DialogUtils.maskIdNumber(cachedId).equalsIgnoreCase(idInput.getText().toString().replace(" ", "")) ? cachedId :
                idInput.getText().toString().replace(" ", "");
        String phone = phoneInput.getText().toString().replace(" ", "");
        String cvvText1 = cvvInput.getText().toString().replace(" ", "");
        // Checks run in a fixed order (name, CVV, card number, ID, phone) and stop at the first
        // failure, so at most one toast appears.
        if (nameLayout.getVisibility() == View.VISIBLE) {
            // The name has to be 2 to 8 characters from the CJK range U+4E00 to U+9FA5; Latin
            // letters or digits fail.
            if (DialogUtils.isEmpty(uname) || !Pattern.matches("[\u4e00-\u9fa5]{2,8}", uname)) {
                Toast.makeText(activity, AppStrings.INVALID_NAME, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // A hidden name or CVV field is emptied as a side effect, which also happens on every
            // call from CardPayHandler.
            nameInput.setText("");
        }

        if (cvvLayout.getVisibility() == View.VISIBLE) {
            // An empty CVV fails with no toast; any length other than 3 shows one.
            if (DialogUtils.isEmpty(cvvText1)) {
                return false;
            }
            if (cvvText1.length() != 3) {
                Toast.makeText(activity, AppStrings.INVALID_CVV, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            cvvInput.setText("");
        }

        // Both branches require 14 to 19 digits, and only without skipBinCheck does a non-empty
        // cardLength also demand an exact match.
        if (skipBinCheck) {
            if (cardno.length() < 14 || cardno.length() > 19) {
                Toast.makeText(activity, AppStrings.INVALID_CARD_NUMBER, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (cardno.length() < 14 || cardno.length() > 19) {
                Toast.makeText(activity, AppStrings.INVALID_CARD_NUMBER, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!DialogUtils.isEmpty(cardLength)) {
                if (cardno.length() != Integer.valueOf(cardLength) ) {//cardLength
                    Toast.makeText(activity, AppStrings.INVALID_CARD_NUMBER, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        // ID and phone are checked whatever sections are shown.
        if (!IdNumberValidator.isValid(onum)) {
            Toast.makeText(activity, AppStrings.INVALID_ID_NUMBER, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!ValidationUtils.isValidPhone(phone)) {
            Toast.makeText(activity, AppStrings.INVALID_PHONE, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 构建支付所需的数据结构
     */
    private BankCard buildPayRequest() {
        BankCard req = new BankCard();
        // The saved card number is sent when present, and every text field has its spaces removed.
        String cardno = !DialogUtils.isEmpty(userInfo.cardNumber) ? userInfo.cardNumber :
                cardNumberInput.getText().toString().replace(" ", "");
        String uname = nameInput.getText().toString().replace(" ", "");
        String onum = idInput.getText().toString().replace(" ", "");
        String phone = phoneInput.getText().toString().replace(" ", "");
        String month = expiryText.getText().toString().replace(" ", "");
        String cvv = cvvInput.getText().toString().replace(" ", "");

        if (phoneLayout.getVisibility() == View.VISIBLE) {
            // Expiry goes out as two year digits then two month digits, taken from the two
            // characters before the last one and from the first two; e.g. month 05 with a year
            // ending in 27 gives "2705".
            req.expiryDate = month.substring(month.length() - 3, month.length() - 1) + month.substring(0, 2);
        } else {
            req.expiryDate = "";
        }

        if (cvvLayout.getVisibility() == View.VISIBLE) {
            req.cvv = cvv;
        } else {
            req.cvv = "";
        }

        // When the name section is hidden, the saved user name from userInfo is sent.
        if (nameLayout.getVisibility() == View.VISIBLE) {
            req.name = DialogUtils.maskName(cachedName).equals(
                    uname) ? cachedName : uname;
        } else {
            req.name = userInfo.userName;
        }

        req.bankName = selectedBank.bankName;
        req.bankCode = selectedBank.bankCode;
        req.cardType = selectedBank.cardType;
        req.cardNumber = cardno;
        // As in validateInput, an unchanged masked ID is replaced by the cached real one.
        req.idNumber = DialogUtils.maskIdNumber(cachedId).equalsIgnoreCase(onum) ? cachedId :
                onum;

        req.phone = phone;
        return req;
    }

    @Override
    public final void onClick(View v) {
        if (v == agreementText) {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "Agreement");
            startActivity(intent);
            return;
        }
        if (v == payButton) {//点击支付
            // The countdown starts before the request is sent, so CardPayHandler keeps pay
            // disabled until it stops, for example when a reply code starts with 7003.
            if (validateInput()) {
                keyboard.start();
                //支付发送短信
                BankCard req = buildPayRequest();
                // The SMS field shows the masked card number and limit as its tip.
                smsInput.setTip(DialogUtils.maskCardNumber(req.cardNumber), payInfo.getUserInfo().limit);
                PayRequestTask task = new PayRequestTask(this, activity, payInfo, req);
                // The pay request carries the order token with two empty strings, while the SMS
                // path puts the code in the third slot.
                task.execute(new String[]{payInfo.getOrderInfo().orderToken, "", ""});
            }

        } else if (v == smsButton) {  //点击确定 发起请求
            // No validation runs here; CardPayHandler enables this button only after validateInput
            // passes and a code is entered. The freshly built request is passed both as request
            // and as card info.
            String smsNo = smsInput.getText().toString().replace(" ", "");
            BankCard smsReq = buildPayRequest();

            SmsSendTask task = new SmsSendTask(this, activity, payInfo, smsReq,
                    AppStrings.SUBMIT_PROGRESS_MESSAGE, smsReq);
            task.execute(new String[]{payInfo.getOrderInfo().orderToken, "", smsNo});

        } else if (v == sendSmsText || v == ivHelpIcon) { //点击弹出窗口
            // The dialog gets both bank lists and the current selection, and reports a pick
            // through BankItemCallback.
            List bankItems = orderInfo.bankItems;
            List quickBanks = orderInfo.quickBanks;

            BankSelectDialog.show(activity, quickBanks, bankItems, selectedBank, new BankItemCallback(this));

        } else if (v == ivBankIcon) { //显示银行信息
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "PayIntro");
            intent.putExtra("EXTRA_SUPPORT_BANKITEM", selectedBank);
            startActivity(intent);

        } else if (v == ivSupportIcon || v == ivProtocolIcon) { //弹出提示对话框
            // The earlier dialog is closed before the reference is replaced, so
            // CancelClickListener and onPause close the one on screen.
            DialogUtils.dismissDialog(progressDialog);
            progressDialog = DialogFactory.showConfirmDialog(activity, String.format(Locale.getDefault(), AppStrings.HINT_DIALOG_FORMAT, orderInfo.tipInfo), null, new CancelClickListener(this));
            progressDialog.setConfirmText(AppStrings.DIALOG_CONFIRM);

        } else if (v == expiryText) { //点击弹出时间选择器
            showDatePicker();
        } else if (v == supportText) { //点击跳转到银行支持页面
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "BankSupport");
            startActivity(intent);
        }
    }

    /**
     * Set at construction, before onCreate runs, so it is ready when onCreate hands it to the
     * countdown.
     */
    CountdownCallback keyboardListener = new ResendCountdownListener(this);


}
