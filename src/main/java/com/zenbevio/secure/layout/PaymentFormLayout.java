/*
 * Builds, entirely in code, a full-screen vertical form: the shared title bar, then a ScrollView
 * whose single vertical LinearLayout stacks every row in the order it is added. The constructor
 * holds all the logic and keeps no fields; views meant to be read or changed later get ids from
 * IdKeys, so other code reaches them with findViewById. A name row and three label-value rows come
 * first, then a card section, then input rows for a masked short number, a phone number and an SMS
 * code with its send button, an agreement line and a submit button. Several rows start GONE and
 * both buttons start disabled, leaving visibility and enabled state to code that looks them up by
 * id.
 */
package com.zenbevio.secure.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputEditText;
import com.zenbevio.secure.widget.InputSmsEditText;

/**
 * 表单填写
 *
 */
public final class PaymentFormLayout extends LinearLayout {

	/**
	 * Sizes pass through DialogUtils dp conversions with this context, and each Color.parseColor
	 * call throws IllegalArgumentException if its ColorKeys or literal string is not a color it
	 * can parse.
	 */
	public PaymentFormLayout(Context context) {
		super(context);

		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(DialogUtils.getColor(context, "ll_bg_activity"));

		this.addView(new TitleBarLayout(context));

		//ScrollView
		ScrollView sv = new ScrollView(context);
		sv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		sv.setScrollBarStyle(8);
		// Added right after the title bar, so only the form below scrolls while the bar stays put.
		this.addView(sv);

		// A ScrollView accepts only one direct child, so every row from here on is added to this
		// vertical layout instead of to sv.
		LinearLayout ll = new LinearLayout(context);
		ll.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		ll.setOrientation(LinearLayout.VERTICAL);
		sv.addView(ll);

		LinearLayout nameLayout  = new LinearLayout(context);
		// Unlike the WRAP_CONTENT rows below, the name row has a fixed 60dp height on a white
		// background, and both of its texts fill that height with CENTER gravity so they sit
		// vertically centred.
		LayoutParams nameLayoutParams =new LayoutParams(LayoutParams.FILL_PARENT,DialogUtils.dipToPx(context, 60.0F));
		nameLayout.setLayoutParams(nameLayoutParams);
		nameLayout.setBackgroundResource(android.R.color.white);
		nameLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView name = new TextView(context);
		LayoutParams nameParams =new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		nameParams.setMargins(DialogUtils.dipToPixelSize(context,Dimens.INNER_PADDING_LEFT),0,0,0);
		name.setLayoutParams(nameParams);
		name.setGravity(Gravity.CENTER);
		name.setTextColor(Color.parseColor(ColorKeys.LABEL_COLOR));
		name.setText(AppStrings.NAME_LABEL);
		name.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		
		// The value gets the same left margin as the label, so it starts one INNER_PADDING_LEFT
		// gap after the label's end; it has no text until set through NAME_VALUE.
		TextView nameValue = new TextView(context);
		LayoutParams nameValueParams =new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT); 
		nameValueParams.setMargins(DialogUtils.dipToPixelSize(context, Dimens.INNER_PADDING_LEFT), 0, 0, 0); 
		nameValue.setLayoutParams(nameValueParams);
		nameValue.setGravity(Gravity.CENTER);
		nameValue.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		nameValue.setId(IdKeys.NAME_VALUE);
		nameValue.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));

		nameLayout.addView(name);
		nameLayout.addView(nameValue);
		ll.addView(nameLayout);

		// 分割线
		View childlv = new View(context);
		// A 1dp tall view with a grey background acts as a full-width divider; the same three
		// lines repeat after the user and card section titles.
		childlv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,DialogUtils.dipToPx(context, 1.0F)));
		childlv.setBackgroundColor(Color.parseColor("#d7d7d7"));
		ll.addView(childlv);

		// 标题
		TextView title1 = new TextView(context);
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Left and top margins use SIDE_MARGIN and ROW_MARGIN_TOP, and the fixed 10dp bottom
		// margin keeps the divider that follows away from the title.
		titleParams.setMargins(DialogUtils.dipToPixelSize(context, Dimens.SIDE_MARGIN), DialogUtils.dipToPixelSize(context, Dimens.ROW_MARGIN_TOP), 0,
				DialogUtils.dipToPx(context, 10.0F));
		title1.setLayoutParams(titleParams);
		title1.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		title1.setText(AppStrings.USER_SECTION_TITLE);
		title1.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		title1.setBackgroundDrawable(null);
		// The icon found under the 'll_people' key is drawn left of the text at its intrinsic size
		// with 5dp between them; nothing is drawn there if the lookup gives null.
		title1.setCompoundDrawablesWithIntrinsicBounds(DialogUtils.getDrawable(context, "ll_people"), null, null, null);
		title1.setCompoundDrawablePadding(DialogUtils.dipToPx(context, 5.0F));

		title1.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		ll.addView(title1);

		//分割线
		View childlv1 = new View(context);
		childlv1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, DialogUtils.dipToPx(context, 1.0F)));
		childlv1.setBackgroundColor(Color.parseColor("#d7d7d7"));
		ll.addView(childlv1);
		
		LinearLayout title1Cell = new LinearLayout(context);
		LayoutParams title1CellParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// Each info row gets side margins on both edges plus ROW_MARGIN_TOP above it; the second,
		// third and card rows repeat these margins exactly.
		title1CellParams.setMargins(DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN), DialogUtils.dipToPx(context, Dimens.ROW_MARGIN_TOP), DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN), 0);
		title1Cell.setLayoutParams(title1CellParams);
		title1Cell.setOrientation(LinearLayout.HORIZONTAL);

		TextView title1Cell_1 = new TextView(context);
		// Width 0 with weight 1 hands this label all the width left after the WRAP_CONTENT value,
		// which pushes the value to the right edge; in a 300px row with a 90px value the label
		// gets 210px.
		LayoutParams title1CellParams_1 = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
		title1CellParams_1.weight=1;
		title1Cell_1.setLayoutParams(title1CellParams_1);
		title1Cell_1.setTextColor(Color.parseColor(ColorKeys.LABEL_COLOR));
		title1Cell_1.setText(AppStrings.FIRST_INFO_LABEL);

		TextView title1Cell_2 = new TextView(context);
		title1Cell_2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		title1Cell_2.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		// The value starts empty and is reached through FIRST_INFO_VALUE; the third row's value
		// works the same way.
		title1Cell_2.setId(IdKeys.FIRST_INFO_VALUE);

		title1Cell.addView(title1Cell_1);
		title1Cell.addView(title1Cell_2);
		ll.addView(title1Cell);

		LinearLayout title2Cell  = new LinearLayout(context);
		LayoutParams title2CellParams =new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT); 
		title2CellParams.setMargins(DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN),DialogUtils.dipToPx(context, Dimens.ROW_MARGIN_TOP), DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN), 0);
		title2Cell.setLayoutParams(title2CellParams);
		title2Cell.setOrientation(LinearLayout.HORIZONTAL);

		TextView title2Cell_1 = new TextView(context);
		LayoutParams title2CellParams1 =new LayoutParams(0,LayoutParams.WRAP_CONTENT); 
		title2CellParams1.weight=1;
		title2Cell_1.setLayoutParams(title2CellParams1);
		title2Cell_1.setTextColor(Color.parseColor(ColorKeys.LABEL_COLOR));
		title2Cell_1.setText(AppStrings.SECOND_INFO_LABEL);

		TextView title2Cell_2 = new TextView(context);
		title2Cell_2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		title2Cell_2.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		title2Cell_2.setId(IdKeys.SECOND_INFO_VALUE);
		// Only this value among the three info rows starts with text, a default from AppStrings
		// that stays until replaced.
		title2Cell_2.setText(AppStrings.SECOND_INFO_DEFAULT);

		title2Cell.addView(title2Cell_1);
		title2Cell.addView(title2Cell_2);
		ll.addView(title2Cell);
		
		LinearLayout title3Cell  = new LinearLayout(context);
		LayoutParams title3CellParams =new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT); 
		title3CellParams.setMargins(DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN),DialogUtils.dipToPx(context, Dimens.ROW_MARGIN_TOP), DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN), 0);
		title3Cell.setLayoutParams(title3CellParams);
		title3Cell.setOrientation(LinearLayout.HORIZONTAL);

		TextView title3Cell_1 = new TextView(context);
		LayoutParams title3CellParams1 =new LayoutParams(0,LayoutParams.WRAP_CONTENT); 
		title3CellParams1.weight=1;
		title3Cell_1.setLayoutParams(title3CellParams1);
		title3Cell_1.setTextColor(Color.parseColor(ColorKeys.LABEL_COLOR));
		title3Cell_1.setText(AppStrings.THIRD_INFO_LABEL);

		TextView title3Cell_2 = new TextView(context);
		title3Cell_2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		title3Cell_2.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		title3Cell_2.setId(IdKeys.THIRD_INFO_VALUE);

		title3Cell.addView(title3Cell_1);
		title3Cell.addView(title3Cell_2);
		ll.addView(title3Cell);

		//银行卡
		TextView bankName = new TextView(context);
		LayoutParams bankNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The card section title copies the user title's margins, text size, icon placement and
		// padding, changing only the text and the 'll_card' icon key.
		bankNameParams.setMargins(DialogUtils.dipToPixelSize(context, Dimens.SIDE_MARGIN),DialogUtils.dipToPixelSize(context, Dimens.ROW_MARGIN_TOP), 0, DialogUtils.dipToPx(context, 10.0F));
		bankName.setLayoutParams(bankNameParams);
		bankName.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		bankName.setText(AppStrings.CARD_SECTION_TITLE);
		bankName.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		bankName.setBackgroundDrawable(null);
		bankName.setCompoundDrawablesWithIntrinsicBounds(DialogUtils.getDrawable(context, "ll_card"), null, null, null);
		bankName.setCompoundDrawablePadding(DialogUtils.dipToPx(context, 5.0F));
		bankName.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		ll.addView(bankName);
		
		//分割线2
		View childlv2 = new View(context);
		childlv2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,DialogUtils.dipToPx(context, 1.0F)));
		childlv2.setBackgroundColor(Color.parseColor("#d7d7d7"));
		ll.addView(childlv2);


		LinearLayout cardInfo  = new LinearLayout(context);
		LayoutParams cardInfoCellParams =new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT); 
		cardInfoCellParams.setMargins(DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN),DialogUtils.dipToPx(context, Dimens.ROW_MARGIN_TOP), DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN), 0);
		cardInfo.setLayoutParams(cardInfoCellParams);
		cardInfo.setOrientation(LinearLayout.HORIZONTAL);

		TextView cardInfo_1 = new TextView(context);
		LayoutParams cardInfo_1Params =new LayoutParams(0,LayoutParams.WRAP_CONTENT); 
		cardInfo_1Params.weight=1;
		cardInfo_1.setLayoutParams(cardInfo_1Params);
		cardInfo_1.setTextColor(Color.parseColor(ColorKeys.LABEL_COLOR));
		cardInfo_1.setText(AppStrings.CARD_INFO_LABEL);

		TextView cardInfo_2 = new TextView(context);
		cardInfo_2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		cardInfo_2.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		// Of all the info values, only this one is set bold, through the default typeface's bold
		// style.
		cardInfo_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); 
		cardInfo_2.setId(IdKeys.CARD_INFO_VALUE);

		cardInfo.addView(cardInfo_1);
		cardInfo.addView(cardInfo_2);
		ll.addView(cardInfo);

		//提示
		TextView tip = new TextView(context);
		LayoutParams TipParams =new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		TipParams.setMargins(DialogUtils.dipToPixelSize(context,Dimens.SIDE_MARGIN),0,DialogUtils.dipToPixelSize(context, Dimens.SIDE_MARGIN),0);
		tip.setLayoutParams(TipParams);
		tip.setTextColor(Color.parseColor(ColorKeys.LABEL_COLOR));
		// The tip spans the row between side margins with right gravity, so its text lines up with
		// the right edge like the values above; it has no top margin and no text here.
		tip.setGravity(Gravity.RIGHT);
		tip.setId(IdKeys.TIP);
		ll.addView(tip);

		// (指定)银行卡卡号
		LinearLayout cardNumberLayout  = new LinearLayout(context);
		// Each input row is INPUT_HEIGHT tall with SIDE_MARGIN on both sides and INPUT_MARGIN_TOP
		// above, a pattern shared by the card name, phone and SMS rows.
		LayoutParams cardNumberLayoutParams =new LayoutParams(LayoutParams.FILL_PARENT,DialogUtils.dipToPixelSize(context, Dimens.INPUT_HEIGHT));
		cardNumberLayoutParams.setMargins(DialogUtils.dipToPixelSize(context,Dimens.SIDE_MARGIN),DialogUtils.dipToPixelSize(context, Dimens.INPUT_MARGIN_TOP),DialogUtils.dipToPixelSize(context, Dimens.SIDE_MARGIN),0);
		cardNumberLayout.setLayoutParams(cardNumberLayoutParams);
		// With addStatesFromChildren the row's drawable state includes its children's states, so a
		// state-list background can show focus or press while a child inside is focused or
		// pressed.
		cardNumberLayout.setAddStatesFromChildren(true);
		// Every framed input row uses this same coded background, while both buttons share a
		// different code.
		cardNumberLayout.setBackgroundDrawable(DialogUtils.getDrawableByCode(context, 300102));
		cardNumberLayout.setOrientation(LinearLayout.HORIZONTAL);
		// GONE removes the row from layout entirely, so while hidden it takes no space and the
		// first visible row below moves up under the tip.
		cardNumberLayout.setVisibility(View.GONE);
		cardNumberLayout.setId(IdKeys.CARD_NUMBER_LAYOUT);
		
		TextView cardNumberName = new TextView(context);
		// A fixed LABEL_WIDTH label in every input row lines the fields up at one horizontal
		// start, whatever the label text length.
		LayoutParams cardNumberNameParams = new LayoutParams(DialogUtils.dipToPixelSize(context, Dimens.LABEL_WIDTH),LayoutParams.FILL_PARENT);
		cardNumberName.setLayoutParams(cardNumberNameParams);
		cardNumberName.setGravity(Gravity.CENTER_VERTICAL);
		cardNumberName.setPadding(DialogUtils.dipToPixelSize(context,Dimens.INNER_PADDING_LEFT), 0, 0, 0);
		cardNumberName.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		cardNumberName.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		cardNumberName.setText(AppStrings.CARD_NUMBER_LABEL);
		
		// A plain TextView rather than an edit box, so the card number is shown but cannot be
		// typed; it fills the width left after the label.
		TextView cardNumber = new TextView(context);
		cardNumber.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		cardNumber.setGravity(Gravity.CENTER_VERTICAL);
		cardNumber.setTextColor(DialogUtils.getColor(context, "ll_stand_blue_color"));
		cardNumber.setBackgroundDrawable(null);
		cardNumber.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		cardNumber.setId(IdKeys.CARD_NUMBER);
		
		cardNumberLayout.addView(cardNumberName);
		cardNumberLayout.addView(cardNumber);
		
		ll.addView(cardNumberLayout);
		
		LinearLayout cdNameLayout  = new LinearLayout(context);
		LayoutParams cdNameLayoutParams =new LayoutParams(LayoutParams.FILL_PARENT,DialogUtils.dipToPixelSize(context, Dimens.INPUT_HEIGHT));
		cdNameLayoutParams.setMargins(DialogUtils.dipToPixelSize(context,Dimens.SIDE_MARGIN),DialogUtils.dipToPixelSize(context, Dimens.INPUT_MARGIN_TOP),DialogUtils.dipToPixelSize(context, Dimens.SIDE_MARGIN),0);
		cdNameLayout.setLayoutParams(cdNameLayoutParams);
		cdNameLayout.setAddStatesFromChildren(true);
		cdNameLayout.setBackgroundDrawable(DialogUtils.getDrawableByCode(context, 300102));
		cdNameLayout.setOrientation(LinearLayout.HORIZONTAL);
		cdNameLayout.setId(IdKeys.CARD_NAME_LAYOUT);
		// Hidden at start like the card number row, so it stays out of layout until made visible.
		cdNameLayout.setVisibility(View.GONE);
		
		TextView cardName = new TextView(context);
		LayoutParams cardNameParams = new LayoutParams(DialogUtils.dipToPixelSize(context, Dimens.LABEL_WIDTH),LayoutParams.FILL_PARENT);
		cardName.setLayoutParams(cardNameParams);
		cardName.setGravity(Gravity.CENTER_VERTICAL);
		cardName.setPadding(DialogUtils.dipToPixelSize(context,Dimens.INNER_PADDING_LEFT), 0, 0, 0);
		cardName.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		cardName.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		cardName.setText(AppStrings.CARD_NAME_LABEL);
		
		InputEditText cardNameEdit = new InputEditText(context);
		cardNameEdit.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		cardNameEdit.setBackgroundDrawable(null);
		cardNameEdit.setHint(AppStrings.CARD_NAME_HINT);
		// LengthFilter(3) rejects typed or pasted characters past the third, and TYPE_CLASS_NUMBER
		// asks the keyboard for digits only.
		cardNameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
		cardNameEdit.setSingleLine(true);
		cardNameEdit.setId(IdKeys.CARD_NAME_EDIT);
		cardNameEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		// This transformation is set after setSingleLine, because setSingleLine(true) installs its
		// own single-line transformation and would replace the masking if it ran later; the
		// masking changes only the display, so getText still returns the typed digits.
		PasswordTransformationMethod mPass = PasswordTransformationMethod.getInstance();
		cardNameEdit.setTransformationMethod(mPass);
		
		cdNameLayout.addView(cardName);
		cdNameLayout.addView(cardNameEdit);
		
		ll.addView(cdNameLayout);

		LinearLayout iDNumberLayout  = new LinearLayout(context);
		LayoutParams iDNumberLayoutParams =new LayoutParams(LayoutParams.FILL_PARENT,DialogUtils.dipToPixelSize(context, Dimens.INPUT_HEIGHT));
		iDNumberLayoutParams.setMargins(DialogUtils.dipToPixelSize(context,Dimens.SIDE_MARGIN),DialogUtils.dipToPixelSize(context, Dimens.INPUT_MARGIN_TOP),DialogUtils.dipToPixelSize(context, Dimens.SIDE_MARGIN),0);
		iDNumberLayout.setLayoutParams(iDNumberLayoutParams);
		iDNumberLayout.setAddStatesFromChildren(true);
		iDNumberLayout.setBackgroundDrawable(DialogUtils.getDrawableByCode(context, 300102));
		iDNumberLayout.setOrientation(LinearLayout.HORIZONTAL);

		TextView iDNumberName = new TextView(context);
		LayoutParams iDNumberNameParams = new LayoutParams(DialogUtils.dipToPixelSize(context, Dimens.LABEL_WIDTH),LayoutParams.FILL_PARENT);
		iDNumberName.setLayoutParams(iDNumberNameParams);
		iDNumberName.setGravity(Gravity.CENTER_VERTICAL);
		iDNumberName.setPadding(DialogUtils.dipToPixelSize(context,Dimens.INNER_PADDING_LEFT), 0, 0, 0);
		iDNumberName.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		iDNumberName.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		iDNumberName.setText(AppStrings.PHONE_LABEL);
		
		InputEditText iDNumber = new InputEditText(context);
		// Width 0 with weight 1 lets the edit take what the label and clear icon leave; a
		// FILL_PARENT width here would claim all the remaining space and squeeze the icon out.
		LayoutParams iDNumberParams =new LayoutParams(0,LayoutParams.FILL_PARENT);
		iDNumberParams.weight =1;
		iDNumber.setLayoutParams(iDNumberParams);
		iDNumber.setBackgroundDrawable(null);
		iDNumber.setHint(AppStrings.PHONE_HINT);
		// Input is capped at 13 characters, and TYPE_CLASS_PHONE brings up a phone-style keypad.
		iDNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
		iDNumber.setSingleLine(true);
		iDNumber.setId(IdKeys.PHONE_EDIT);
		iDNumber.setInputType(InputType.TYPE_CLASS_PHONE);
		
		//手机删除按钮布局
		ImageView idNumberClearButton = new ImageView(context);
		LayoutParams idNumberClearParams = new LayoutParams(LayoutParams.WRAP_CONTENT,DialogUtils.dipToPx(context, 20.0F));
		// This is the child's layout gravity, centring the 20dp-tall icon vertically inside the
		// taller row.
		idNumberClearParams.gravity = Gravity.CENTER_VERTICAL;
		idNumberClearButton.setLayoutParams(idNumberClearParams);
		idNumberClearButton.setPadding(0, 0, DialogUtils.dipToPixelSize(context, Dimens.INNER_PADDING_LEFT), 0);
		idNumberClearButton.setImageDrawable(DialogUtils.getDrawableByCode(context, 300104));
		idNumberClearButton.setId(IdKeys.PHONE_CLEAR);
		// Hidden at start, so the phone edit reaches the row's right edge; once shown, the icon's
		// width and its INNER_PADDING_LEFT right padding are taken from the edit's share.
		idNumberClearButton.setVisibility(View.GONE);

		iDNumberLayout.addView(iDNumberName);
		iDNumberLayout.addView(iDNumber);
		iDNumberLayout.addView(idNumberClearButton);

		ll.addView(iDNumberLayout);
		
		// 验证码布局
		LinearLayout validateLayout = new LinearLayout(context);
		// The SMS row has no background of its own: the framed input area and the send button sit
		// side by side, each INPUT_HEIGHT tall.
		LayoutParams validateLayoutParams =new LayoutParams(LayoutParams.FILL_PARENT,DialogUtils.dipToPixelSize(context, Dimens.INPUT_HEIGHT));
		validateLayoutParams.setMargins(DialogUtils.dipToPixelSize(context,Dimens.SIDE_MARGIN),DialogUtils.dipToPixelSize(context, Dimens.INPUT_MARGIN_TOP),DialogUtils.dipToPixelSize(context, Dimens.SIDE_MARGIN),0);
		validateLayout.setLayoutParams(validateLayoutParams);
		validateLayout.setOrientation(LinearLayout.HORIZONTAL);


		// 验证码输入层
		LinearLayout smsInPutLayout  = new LinearLayout(context);
		// Weight 1 gives the input area whatever the fixed 88dp button leaves; if the row measures
		// 320px and the button resolves to 88px, the input area gets 232px.
		LayoutParams smsInPutLayoutParams =new LayoutParams(0,DialogUtils.dipToPixelSize(context, Dimens.INPUT_HEIGHT));
		smsInPutLayoutParams.weight =1;
		smsInPutLayout.setLayoutParams(smsInPutLayoutParams);
		smsInPutLayout.setAddStatesFromChildren(true);
		smsInPutLayout.setBackgroundDrawable(DialogUtils.getDrawableByCode(context, 300102));
		smsInPutLayout.setOrientation(LinearLayout.HORIZONTAL);

		TextView sms = new TextView(context);
		LayoutParams smsParams = new LayoutParams(DialogUtils.dipToPixelSize(context, Dimens.LABEL_WIDTH),LayoutParams.FILL_PARENT);
		sms.setLayoutParams(smsParams);
		sms.setGravity(Gravity.CENTER_VERTICAL);
		sms.setPadding(DialogUtils.dipToPixelSize(context,Dimens.INNER_PADDING_LEFT), 0, 0, 0);
		sms.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		sms.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		sms.setText(AppStrings.SMS_LABEL);

		InputSmsEditText smsEdit = new InputSmsEditText(context);
		LayoutParams smsEditParams =new LayoutParams(0,LayoutParams.FILL_PARENT);
		// Inside the framed area the SMS edit again takes the width left after the fixed label,
		// and its 8dp right padding keeps text off the frame's edge.
		smsEditParams.weight =1;
		smsEdit.setLayoutParams(smsEditParams);
		smsEdit.setPadding(0, 0, DialogUtils.dipToPx(context, 8.0F), 0);
		smsEdit.setBackgroundDrawable(null);
		smsEdit.setHint(AppStrings.SMS_HINT);
		smsEdit.setSingleLine(true);
		smsEdit.setId(IdKeys.SMS_EDIT);

		smsInPutLayout.addView(sms);
		smsInPutLayout.addView(smsEdit);
		
		// “获取验证码”按钮布局
		Button sendAcessButton = new Button(context);
		LayoutParams sendAcessButtonParams =new LayoutParams(DialogUtils.dipToPx(context, 88.0F),DialogUtils.dipToPixelSize(context, Dimens.INPUT_HEIGHT));
		sendAcessButton.setLayoutParams(sendAcessButtonParams);
		sendAcessButton.setBackgroundDrawable(DialogUtils.getDrawableByCode(context, 300103));
		// Starts disabled, so taps do nothing until code enables it through SEND_SMS_BUTTON.
		sendAcessButton.setEnabled(false);
		sendAcessButton.setTextColor(DialogUtils.getButtonTextColor(context));
		sendAcessButton.setTextSize(DialogUtils.dipToPx(context, Dimens.TEXT_SIZE));
		sendAcessButton.setText(AppStrings.SEND_SMS_TEXT);
		sendAcessButton.setId(IdKeys.SEND_SMS_BUTTON);
		// Zero padding gives the label text the whole 88dp width instead of losing part of it to
		// the Button's default padding.
		sendAcessButton.setPadding(0, 0, 0, 0);

		validateLayout.addView(smsInPutLayout);
		validateLayout.addView(sendAcessButton);
		
		ll.addView(validateLayout);
		
		// 协议
		LinearLayout agreementLayout = new LinearLayout(context);
		LayoutParams agreementLayoutParams =new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		agreementLayoutParams.setMargins(DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN), DialogUtils.dipToPx(context, Dimens.ROW_MARGIN_TOP), DialogUtils.dipToPx(context, Dimens.SIDE_MARGIN), 0);
		agreementLayout.setLayoutParams(agreementLayoutParams);
		agreementLayout.setOrientation(LinearLayout.HORIZONTAL);
		agreementLayout.setVisibility(View.VISIBLE);
		ll.addView(agreementLayout);

		TextView step2_agreement =new TextView(context);
		// Width 0 with weight 1 lets the agreement text fill the row beside the link; it has no
		// text here and is set through AGREEMENT.
		LayoutParams agreementParams =new LayoutParams(0,LayoutParams.WRAP_CONTENT);
		agreementParams.weight =1;
		step2_agreement.setLayoutParams(agreementParams);
		step2_agreement.setBackgroundDrawable(null);
		step2_agreement.setTextColor(Color.parseColor("#666666"));
		step2_agreement.setTextSize(DialogUtils.dipToPx(context, Dimens.SMALL_TEXT_SIZE));
		step2_agreement.setId(IdKeys.AGREEMENT);
		agreementLayout.addView(step2_agreement);

		TextView step2_agreement_readme =new TextView(context);
		LayoutParams agreementReadMeParams =new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		step2_agreement_readme.setLayoutParams(agreementReadMeParams);
		step2_agreement_readme.setBackgroundDrawable(null);
		step2_agreement_readme.setTextColor(DialogUtils.getColor(context, "ll_stand_blue_color"));
		step2_agreement_readme.setTextSize(DialogUtils.dipToPx(context, Dimens.SMALL_TEXT_SIZE));
		step2_agreement_readme.setText(AppStrings.AGREEMENT_LINK_TEXT);
		step2_agreement_readme.setId(IdKeys.AGREEMENT_LINK);
		// While the link is GONE, the agreement text takes the whole row width.
		step2_agreement_readme.setVisibility(View.GONE);
		agreementLayout.addView(step2_agreement_readme);

		//登录按钮
		Button loginButton = new Button(context);
		LayoutParams loginButtonParams =new LayoutParams(LayoutParams.FILL_PARENT,DialogUtils.dipToPixelSize(context, Dimens.INPUT_HEIGHT));
		// The 26dp top margin sets the submit button apart from the agreement row, and the 20dp
		// bottom margin leaves space after it at the end of the scrolled content.
		loginButtonParams.setMargins(DialogUtils.dipToPixelSize(context,Dimens.SIDE_MARGIN),DialogUtils.dipToPx(context, 26.0F),DialogUtils.dipToPixelSize(context, Dimens.SIDE_MARGIN),DialogUtils.dipToPx(context, 20.0F));
		loginButton.setLayoutParams(loginButtonParams);
		loginButton.setBackgroundDrawable(DialogUtils.getDrawableByCode(context, 300103));
		// Like the send button, it starts disabled and shares that button's background code, so
		// both buttons look alike and stay inert until enabled by id.
		loginButton.setEnabled(false);
		loginButton.setTextColor(DialogUtils.getButtonTextColor(context));
		loginButton.setTextSize(DialogUtils.dipToPx(context, Dimens.BUTTON_TEXT_SIZE));
		loginButton.setText(AppStrings.SUBMIT_TEXT);
		loginButton.setId(IdKeys.SUBMIT_BUTTON);

		ll.addView(loginButton);
	}
}
