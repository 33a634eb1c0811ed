package com.zenbevio.secure.layout;

/**
 * Texts of the library's pages, dialogs and toasts. The format strings take the arguments their
 * callers pass (see each comment).
 */
public final class AppStrings {
    public static final String PAGE_TITLE = "银行卡支付";
    public static final String AGREEMENT_TITLE = "服务协议";
    public static final String supportBankTitle = "支持的银行";
    public static final String bankPickTitle = "我的银行卡";
    public static final String setPatternTitle = "设置手势密码";
    public static final String AGREEMENT_TEXT = "同意《快捷支付服务协议》";
    public static final String agreementText = AGREEMENT_TEXT;
    public static final String AGREEMENT_LINK_TEXT = "遇到问题？";
    // amount text is set by the page; these head the form rows
    public static final String NAME_LABEL = "商品名称";
    public static final String USER_SECTION_TITLE = "订单信息";
    public static final String FIRST_INFO_LABEL = "金额";
    public static final String SECOND_INFO_LABEL = "卡类型";
    public static final String SECOND_INFO_DEFAULT = "储蓄卡";
    public static final String THIRD_INFO_LABEL = "卡号尾号";
    public static final String CARD_SECTION_TITLE = "银行卡信息";
    public static final String CARD_INFO_LABEL = "发卡行";
    public static final String CARD_NUMBER_LABEL = "有效期";
    public static final String CARD_NAME_LABEL = "CVV2";
    public static final String CARD_NAME_HINT = "卡背面后三位";
    public static final String PHONE_LABEL = "手机号";
    public static final String PHONE_HINT = "银行预留手机号";
    public static final String SMS_LABEL = "验证码";
    public static final String SMS_HINT = "短信验证码";
    public static final String SEND_SMS_TEXT = "获取验证码";
    public static final String SUBMIT_TEXT = "确认支付";
    public static final String SECTION_TITLE = "请输入银行卡号";
    public static final String SECTION_LINK = "支持的银行";
    public static final String CARD_NO_LABEL = "卡号";
    public static final String CARD_NO_HINT = "请输入银行卡号";
    public static final String LINK_TEXT = "无法识别，请选择银行";
    public static final String SELECT_BANK_HINT = LINK_TEXT;
    public static final String EXTRA_LABEL = "姓名";
    public static final String EXTRA_HINT = "持卡人姓名";
    public static final String ID_NO_LABEL = "身份证";
    public static final String ID_NO_HINT = "持卡人身份证号";
    public static final String SELECT_LABEL = "有效期";
    public static final String CVV_LABEL = "CVV2";
    public static final String CVV_HINT = "卡背面后三位";
    public static final String SMS_CODE_LABEL = "验证码";
    public static final String SMS_CODE_HINT = "短信验证码";
    public static final String SEND_SMS = "获取验证码";
    public static final String SUBMIT = "确认支付";
    public static final String CARD_TYPE_DEBIT = "储蓄卡";
    public static final String CARD_TYPE_CREDIT = "信用卡";
    public static final String debitCard = CARD_TYPE_DEBIT;
    public static final String creditCard = CARD_TYPE_CREDIT;
    public static final String DIALOG_CONFIRM = "知道了";
    public static final String INVALID_NAME = "请输入正确的姓名";
    public static final String INVALID_CVV = "请输入正确的CVV2";
    public static final String INVALID_CARD_NUMBER = "请输入正确的银行卡号";
    public static final String INVALID_ID_NUMBER = "请输入正确的身份证号";
    public static final String INVALID_PHONE = "请输入正确的手机号";
    public static final String SUBMIT_PROGRESS_MESSAGE = "正在支付...";
    public static final String submitMessage = "正在提交...";
    public static final String loadingMessage = "正在加载...";
    public static final String payMessage = "正在支付...";
    public static final String getRecordSeconds = "正在验证...";
    public static final String removeCardCommand = "正在解绑...";
    public static final String removeCardPrompt = "确定解绑这张银行卡？";
    public static final String removeCardButton = "解绑";
    public static final String creditSectionTitle = "信用卡";
    public static final String regularSectionTitle = "储蓄卡";
    public static final String currentCardLabel = "当前";
    public static final String markedCardLabel = "常用";
    public static final String countdownEndText = "重新获取";
    public static final String setPatternHint = "请绘制手势密码";
    public static final String verifyPatternHint = "请输入手势密码";
    public static final String button11 = "请再次绘制以确认";
    public static final String patternTooShort = "至少连接4个点";
    public static final String patternMismatch = "两次绘制不一致，请重新设置";
    public static final String patternSaved = "手势密码已设置";
    public static final String savingPattern = "正在保存...";
    public static final String verifyingPattern = "正在验证...";
    /** %1$s month (two digits), %2$s year (four digits): "07月/2031年". */
    public static final String EXPIRY_FORMAT = "%s月/%s年";
    public static final String expiryDateFormat = EXPIRY_FORMAT;
    /** The seconds left. */
    public static final String countdownFormat = "%d秒后重发";
    public static final String imageLoader = countdownFormat;
    /** The formatted card number. */
    public static final String cardNumberFormat = "卡号 %s";
    /** The supported-bank summary. */
    public static final String SUPPORTED_BANKS_FORMAT = "支持%s";
    /** The order's tip text. */
    public static final String HINT_DIALOG_FORMAT = "温馨提示：%s";
    /** The masked phone number (HTML). */
    public static final String lastMessageId = "验证码已发送至 %s";
    /** Bank name, card type, highlighted tail and highlighted digit count (HTML). */
    public static final String getLastMessageId = "请输入%s%s（尾号%s）持卡人身份证号的后%s位";
}
