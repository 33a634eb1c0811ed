package com.zenbevio.secure.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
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
 * 卡信息录入表单.<br>
 */
public final class CardInfoFormView extends LinearLayout {

	/**
	 * Builds the whole card form in code. Title bar on top, then a scrolling body with a header, a
	 * card number row and several rows that start hidden. No field keeps any child view. Each view
	 * that needs changing later is reached through its IdKeys id, so those ids must stay unique
	 * within this tree.
	 */
	public CardInfoFormView(Context context) {
		super(context);
		setLayoutParams(new LayoutParams(-1, -1));
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(DialogUtils.getColor(context, "ll_bg_activity"));

		// Added before the scroll view and outside it, so the title bar stays fixed while the form
		// scrolls under it.
		TitleBarLayout localTitleBarLayout = new TitleBarLayout(context);
		addView(localTitleBarLayout);

		ScrollView localScrollView = new ScrollView(context);
		// In these layout params -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
		localScrollView.setLayoutParams(new LayoutParams(-1, -2));
		localScrollView.setScrollBarStyle(8);
		addView(localScrollView);

		LinearLayout localLinearLayout1 = new LinearLayout(context);
		localLinearLayout1.setLayoutParams(new LayoutParams(-1, -1));
		localLinearLayout1.setOrientation(LinearLayout.VERTICAL);
		localScrollView.addView(localLinearLayout1);

		LinearLayout localLinearLayout2 = new LinearLayout(context);
		// Fixed 80dp height whatever the header text holds. Longer text is cut by the two-line
		// limit, not by growing the row.
		localLinearLayout2.setLayoutParams(new LayoutParams(-1, DialogUtils.dpToPx(context, 80.0F)));
		localLinearLayout2.setBackgroundResource(android.R.color.white);
		localLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);

		TextView localTextView1 = new TextView(context);
		// Width 0 and weight 1 give the header text all width the side text does not use. Up to
		// two lines fit before the end is cut with an ellipsis.
		LayoutParams localLayoutParams = new LayoutParams(0, -2);
		localLayoutParams.setMargins(DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0, 0, 0);
		localLayoutParams.weight = 1.0F;
		// 16 is Gravity.CENTER_VERTICAL.
		localLayoutParams.gravity = 16;
		localTextView1.setLayoutParams(localLayoutParams);
		localTextView1.setEllipsize(TextUtils.TruncateAt.END);
		localTextView1.setMaxLines(2);
		localTextView1.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView1.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView1.setId(IdKeys.HEADER_INFO);
		TextView localTextView2 = new TextView(context);
		// The side text fills the header height, and gravity 17 (CENTER) centers its text. The
		// bottom margin shortens its box, so that text sits INNER_PADDING/2 above the middle of
		// the header.
		LayoutParams localLayoutParams2 = new LayoutParams(-2, -1);
		localLayoutParams2.setMargins(0, 0, 0, DialogUtils.getDimension(context, DimenKeys.INNER_PADDING));
		localTextView2.setLayoutParams(localLayoutParams2);
		localTextView2.setGravity(17);
		localTextView2.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView2.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_HEADER_SIDE));
		localTextView2.setId(IdKeys.HEADER_SIDE_TEXT);
		localLinearLayout2.addView(localTextView1);
		localLinearLayout2.addView(localTextView2);
		localLinearLayout1.addView(localLinearLayout2);

		View localView = new View(context);
		// A 1dp divider between the header and the form body.
		localView.setLayoutParams(new LayoutParams(-1, DialogUtils.dpToPx(context, 1.0F)));
		localView.setBackgroundColor(Color.parseColor("#d7d7d7"));
		localLinearLayout1.addView(localView);

		LinearLayout localLinearLayout3 = new LinearLayout(context);
		localLinearLayout3.setLayoutParams(new LayoutParams(-1, -2));
		localLinearLayout3.setBackgroundDrawable(null);
		localLinearLayout3.setOrientation(LinearLayout.VERTICAL);

		LinearLayout localLinearLayout4 = new LinearLayout(context);
		LayoutParams localLayoutParams3 = new LayoutParams(-1, -2);
		localLayoutParams3.setMargins(DialogUtils.dpToPx(context, 10.3F), DialogUtils.dpToPx(context, 20.0F), DialogUtils.dpToPx(context, 10.3F), 0);
		localLinearLayout4.setLayoutParams(localLayoutParams3);
		localLinearLayout4.setBackgroundDrawable(null);
		localLinearLayout4.setOrientation(LinearLayout.HORIZONTAL);

		TextView localTextView3 = new TextView(context);
		// Weight 1 pushes the link text to the right end of the section title row.
		LayoutParams localLayoutParams4 = new LayoutParams(0, -2);
		localLayoutParams4.weight = 1.0F;
		localTextView3.setLayoutParams(localLayoutParams4);
		localTextView3.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView3.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView3.setText(AppStrings.SECTION_TITLE);
		localTextView3.setBackgroundDrawable(null);
		localTextView3.setId(IdKeys.SECTION_TITLE);

		TextView localTextView4 = new TextView(context);
		localTextView4.setLayoutParams(new LayoutParams(-2, -2));
		localTextView4.setTextColor(DialogUtils.getColor(context, "ll_stand_blue_color"));
		localTextView4.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView4.setText(AppStrings.SECTION_LINK);
		localTextView4.setBackgroundDrawable(null);
		localTextView4.setId(IdKeys.SECTION_LINK);
		localLinearLayout4.addView(localTextView3);
		localLinearLayout4.addView(localTextView4);
		localLinearLayout3.addView(localLinearLayout4);
		LinearLayout localLinearLayout5 = new LinearLayout(context);
		LayoutParams localLayoutParams5 = new LayoutParams(-1, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		localLayoutParams5.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_TOP), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), 0);
		localLinearLayout5.setLayoutParams(localLayoutParams5);
		// Lets the framed row take on the focused and pressed state of its input, so the whole
		// frame highlights while the field has focus. The link row has no such flag and keeps a
		// static frame.
		localLinearLayout5.setAddStatesFromChildren(true);
		localLinearLayout5.setBackgroundDrawable(DialogUtils.getDrawable(context, 300102));
		localLinearLayout5.setOrientation(LinearLayout.HORIZONTAL);

		TextView localTextView5 = new TextView(context);
		// The label has a fixed width shared by all input rows, so their inputs line up in one
		// column.
		localTextView5.setLayoutParams(new LayoutParams(DialogUtils.getDimension(context, DimenKeys.LABEL_WIDTH), -1));
		localTextView5.setPadding(DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0, 0, 0);
		localTextView5.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView5.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView5.setText(AppStrings.CARD_NO_LABEL);
		localTextView5.setGravity(16);
		InputEditText localInputEditText = new InputEditText(context);
		// MATCH_PARENT width fills what the fixed-width label leaves, since no icon follows in
		// this row.
		localInputEditText.setLayoutParams(new LayoutParams(-1, -1));
		localInputEditText.setHint(AppStrings.CARD_NO_HINT);
		// 2 is InputType.TYPE_CLASS_NUMBER, which brings up a numeric keyboard and keeps the field
		// single-line.
		localInputEditText.setInputType(2);
		localInputEditText.setBackgroundDrawable(null);
		// Caps the card number at 23 characters. An InputFilter cuts text set from code as well as
		// typed text.
		localInputEditText.setFilters(new InputFilter[] {
			new InputFilter.LengthFilter(23)
		});
		localInputEditText.setId(IdKeys.CARD_NO_INPUT);
		localLinearLayout5.addView(localTextView5);
		localLinearLayout5.addView(localInputEditText);
		localLinearLayout3.addView(localLinearLayout5);
		LinearLayout localLinearLayout6 = new LinearLayout(context);
		LayoutParams localLayoutParams6 = new LayoutParams(-1, -2);
		localLayoutParams6.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.dpToPx(context, 9.3F), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), 0);
		localLinearLayout6.setLayoutParams(localLayoutParams6);
		localLinearLayout6.setBackgroundDrawable(null);
		localLinearLayout6.setOrientation(LinearLayout.HORIZONTAL);
		// 8 is View.GONE, so the row takes no space until shown.
		localLinearLayout6.setVisibility(8);
		localLinearLayout6.setId(IdKeys.TIP_ROW);

		TextView localTextView6 = new TextView(context);
		LayoutParams localLayoutParams7 = new LayoutParams(0, -2);
		localLayoutParams7.weight = 1.0F;
		localTextView6.setLayoutParams(localLayoutParams7);
		localTextView6.setBackgroundDrawable(null);
		localTextView6.setTextColor(Color.parseColor("#666666"));
		localTextView6.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_TIP));
		localTextView6.setId(IdKeys.TIP_TEXT);

		ImageView localImageView1 = new ImageView(context);
		// Fixed 20dp icon height. Width follows the drawable.
		localImageView1.setLayoutParams(new LayoutParams(-2, DialogUtils.dpToPx(context, 20.0F)));
		localImageView1.setPadding(0, 0, DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0);
		localImageView1.setId(IdKeys.TIP_ICON);
		localImageView1.setImageDrawable(DialogUtils.getDrawable(context, 300104));
		localLinearLayout6.addView(localTextView6);
		localLinearLayout6.addView(localImageView1);
		localLinearLayout3.addView(localLinearLayout6);
		LinearLayout localLinearLayout7 = new LinearLayout(context);
		LayoutParams localLayoutParams8 = new LayoutParams(-1, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		// Link row uses a 16dp top margin where the other input rows use ROW_MARGIN_TOP.
		localLayoutParams8.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.dpToPx(context, 16.0F), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), 0);
		localLinearLayout7.setLayoutParams(localLayoutParams8);
		localLinearLayout7.setBackgroundDrawable(DialogUtils.getDrawable(context, 300102));
		localLinearLayout7.setOrientation(LinearLayout.HORIZONTAL);
		localLinearLayout7.setVisibility(8);
		localLinearLayout7.setId(IdKeys.LINK_ROW);

		TextView localTextView7 = new TextView(context);
		LayoutParams localLayoutParams9 = new LayoutParams(0, -2);
		localLayoutParams9.weight = 1.0F;
		localLayoutParams9.gravity = 16;
		localTextView7.setLayoutParams(localLayoutParams9);
		localTextView7.setBackgroundDrawable(null);
		localTextView7.setPadding(DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0, 0, 0);
		localTextView7.setTextColor(DialogUtils.getColor(context, "ll_stand_blue_color"));
		localTextView7.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView7.setText(AppStrings.LINK_TEXT);
		localTextView7.setId(IdKeys.LINK_TEXT);

		ImageView localImageView2 = new ImageView(context);
		LayoutParams localLayoutParams10 = new LayoutParams(-2, DialogUtils.dpToPx(context, 20.0F));
		localLayoutParams10.gravity = 16;
		localImageView2.setLayoutParams(localLayoutParams10);
		localImageView2.setPadding(0, 0, DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0);
		localImageView2.setImageDrawable(DialogUtils.getDrawable(context, 300105));
		localImageView2.setId(IdKeys.LINK_ICON);
		localLinearLayout7.addView(localTextView7);
		localLinearLayout7.addView(localImageView2);
		localLinearLayout3.addView(localLinearLayout7);
		LinearLayout localLinearLayout8 = new LinearLayout(context);
		localLinearLayout8.setLayoutParams(new LayoutParams(-1, -2));
		localLinearLayout8.setOrientation(LinearLayout.VERTICAL);
		localLinearLayout8.setId(IdKeys.DETAIL_CONTAINER);
		// Every row from here down to the submit button lives in this container and starts hidden
		// with it. Together with the gone tip and link rows, only the header, divider, section
		// title and card number row show at first.
		localLinearLayout8.setVisibility(8);
		LinearLayout localLinearLayout9 = new LinearLayout(context);
		LayoutParams localLayoutParams11 = new LayoutParams(-1, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		localLayoutParams11.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_TOP), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), 0);
		localLinearLayout9.setLayoutParams(localLayoutParams11);
		localLinearLayout9.setAddStatesFromChildren(true);
		localLinearLayout9.setBackgroundDrawable(DialogUtils.getDrawable(context, 300102));
		localLinearLayout9.setOrientation(LinearLayout.HORIZONTAL);
		localLinearLayout9.setVisibility(8);
		localLinearLayout9.setId(IdKeys.EXTRA_INPUT_ROW);

		TextView localTextView8 = new TextView(context);
		localTextView8.setLayoutParams(new LayoutParams(DialogUtils.getDimension(context, DimenKeys.LABEL_WIDTH), -1));
		localTextView8.setGravity(16);
		localTextView8.setPadding(DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0, 0, 0);
		localTextView8.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView8.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView8.setText(AppStrings.EXTRA_LABEL);

		InputEditText localInputEditText1 = new InputEditText(context);
		// Width 0 with weight 1 makes the input take the space between the fixed label and the
		// trailing icon. A MATCH_PARENT width here would push the icon out of the row.
		LayoutParams localLayoutParams12 = new LayoutParams(0, -1);
		localLayoutParams12.weight = 1.0F;
		localInputEditText1.setLayoutParams(localLayoutParams12);
		localInputEditText1.setBackgroundDrawable(null);
		localInputEditText1.setHint(AppStrings.EXTRA_HINT);
		localInputEditText1.setId(IdKeys.EXTRA_INPUT);

		ImageView localImageView3 = new ImageView(context);
		LayoutParams localLayoutParams13 = new LayoutParams(-2, DialogUtils.dpToPx(context, 20.0F));
		localLayoutParams13.gravity = 16;
		localImageView3.setLayoutParams(localLayoutParams13);
		localImageView3.setPadding(0, 0, DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0);
		localImageView3.setImageDrawable(DialogUtils.getDrawable(context, 300104));
		localImageView3.setId(IdKeys.EXTRA_INPUT_ICON);
		localLinearLayout9.addView(localTextView8);
		localLinearLayout9.addView(localInputEditText1);
		localLinearLayout9.addView(localImageView3);
		localLinearLayout8.addView(localLinearLayout9);

		LinearLayout localLinearLayout10 = new LinearLayout(context);
		LayoutParams localLayoutParams14 = new LayoutParams(-1, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		localLayoutParams14.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_TOP), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), 0);
		localLinearLayout10.setLayoutParams(localLayoutParams14);
		localLinearLayout10.setAddStatesFromChildren(true);
		localLinearLayout10.setBackgroundDrawable(DialogUtils.getDrawable(context, 300102));
		localLinearLayout10.setOrientation(LinearLayout.HORIZONTAL);
		// 0 is View.VISIBLE, but the row still stays hidden until its parent container, created as
		// gone, is shown.
		localLinearLayout10.setVisibility(0);

		TextView localTextView9 = new TextView(context);
		localTextView9.setLayoutParams(new LayoutParams(DialogUtils.getDimension(context, DimenKeys.LABEL_WIDTH), -1));
		localTextView9.setGravity(16);
		localTextView9.setPadding(DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0, 0, 0);
		localTextView9.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView9.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView9.setText(AppStrings.ID_NO_LABEL);

		InputEditText localInputEditText2 = new InputEditText(context);
		LayoutParams localLayoutParams15 = new LayoutParams(0, -1);
		localLayoutParams15.weight = 1.0F;
		localInputEditText2.setLayoutParams(localLayoutParams15);
		localInputEditText2.setBackgroundDrawable(null);
		localInputEditText2.setHint(AppStrings.ID_NO_HINT);
		// setKeyListener also sets the field's input type from the listener. The filter and
		// single-line settings therefore come after it, and an input type set before this line
		// would be overwritten.
		localInputEditText2.setKeyListener(new IdNoKeyListener(this));
		// Caps the ID number at 18 characters, including text set from code.
		localInputEditText2.setFilters(new InputFilter[] {
			new InputFilter.LengthFilter(18)
		});
		localInputEditText2.setSingleLine(true);
		localInputEditText2.setId(IdKeys.ID_NO_INPUT);

		ImageView localImageView4 = new ImageView(context);
		LayoutParams localLayoutParams16 = new LayoutParams(-2, DialogUtils.dpToPx(context, 20.0F));
		localLayoutParams16.gravity = 16;
		localImageView4.setLayoutParams(localLayoutParams16);
		localImageView4.setPadding(0, 0, DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0);
		localImageView4.setImageDrawable(DialogUtils.getDrawable(context, 300104));
		localImageView4.setId(IdKeys.ID_NO_ICON);
		localLinearLayout10.addView(localTextView9);
		localLinearLayout10.addView(localInputEditText2);
		localLinearLayout10.addView(localImageView4);
		localLinearLayout8.addView(localLinearLayout10);
		LinearLayout localLinearLayout11 = new LinearLayout(context);
		LayoutParams localLayoutParams17 = new LayoutParams(-1, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		localLayoutParams17.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_TOP), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), 0);
		localLinearLayout11.setLayoutParams(localLayoutParams17);
		localLinearLayout11.setAddStatesFromChildren(true);
		localLinearLayout11.setBackgroundDrawable(DialogUtils.getDrawable(context, 300102));
		localLinearLayout11.setOrientation(LinearLayout.HORIZONTAL);
		localLinearLayout11.setVisibility(8);
		localLinearLayout11.setId(IdKeys.SELECT_ROW);

		TextView localTextView10 = new TextView(context);
		localTextView10.setLayoutParams(new LayoutParams(DialogUtils.getDimension(context, DimenKeys.LABEL_WIDTH), -1));
		localTextView10.setGravity(16);
		localTextView10.setPadding(DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0, 0, 0);
		localTextView10.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView10.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView10.setText(AppStrings.SELECT_LABEL);

		TextView localTextView11 = new TextView(context);
		localTextView11.setLayoutParams(new LayoutParams(-1, -1));
		localTextView11.setGravity(16);
		localTextView11.setTextColor(DialogUtils.getColor(context, "ll_stand_blue_color"));
		localTextView11.setBackgroundDrawable(null);
		localTextView11.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView11.setId(IdKeys.SELECT_TEXT);
		localLinearLayout11.addView(localTextView10);
		localLinearLayout11.addView(localTextView11);
		localLinearLayout8.addView(localLinearLayout11);

		LinearLayout localLinearLayout12 = new LinearLayout(context);
		LayoutParams localLayoutParams18 = new LayoutParams(-1, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		localLayoutParams18.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_TOP), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), 0);
		localLinearLayout12.setLayoutParams(localLayoutParams18);
		localLinearLayout12.setAddStatesFromChildren(true);
		localLinearLayout12.setBackgroundDrawable(DialogUtils.getDrawable(context, 300102));
		localLinearLayout12.setOrientation(LinearLayout.HORIZONTAL);
		localLinearLayout12.setId(IdKeys.CVV_ROW);
		localLinearLayout12.setVisibility(8);

		TextView localTextView12 = new TextView(context);
		localTextView12.setLayoutParams(new LayoutParams(DialogUtils.getDimension(context, DimenKeys.LABEL_WIDTH), -1));
		localTextView12.setGravity(16);
		localTextView12.setPadding(DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0, 0, 0);
		localTextView12.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView12.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView12.setText(AppStrings.CVV_LABEL);

		InputEditText localInputEditText3 = new InputEditText(context);
		localInputEditText3.setLayoutParams(new LayoutParams(-1, -1));
		localInputEditText3.setBackgroundDrawable(null);
		localInputEditText3.setHint(AppStrings.CVV_HINT);
		// Caps the CVV at 3 characters.
		localInputEditText3.setFilters(new InputFilter[] {
			new InputFilter.LengthFilter(3)
		});
		localInputEditText3.setSingleLine(true);
		localInputEditText3.setId(IdKeys.CVV_INPUT);
		// The number class is not a multiline type, so this also makes the field single-line. Any
		// later change to the input type belongs before the masking call that follows.
		localInputEditText3.setInputType(2);
		// setInputType below the single-line call can replace the transformation method of a
		// single-line field. This call has to stay after it, or the typed digits show in clear
		// text.
		localInputEditText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
		localLinearLayout12.addView(localTextView12);
		localLinearLayout12.addView(localInputEditText3);
		localLinearLayout8.addView(localLinearLayout12);

		LinearLayout localLinearLayout13 = new LinearLayout(context);
		LayoutParams localLayoutParams19 = new LayoutParams(-1, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		localLayoutParams19.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_TOP), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), 0);
		localLinearLayout13.setLayoutParams(localLayoutParams19);
		localLinearLayout13.setAddStatesFromChildren(true);
		localLinearLayout13.setBackgroundDrawable(DialogUtils.getDrawable(context, 300102));
		localLinearLayout13.setOrientation(LinearLayout.HORIZONTAL);

		TextView localTextView13 = new TextView(context);
		localTextView13.setLayoutParams(new LayoutParams(DialogUtils.getDimension(context, DimenKeys.LABEL_WIDTH), -1));
		localTextView13.setGravity(16);
		localTextView13.setPadding(DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0, 0, 0);
		localTextView13.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView13.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView13.setText(AppStrings.PHONE_LABEL);

		InputEditText localInputEditText4 = new InputEditText(context);
		LayoutParams localLayoutParams20 = new LayoutParams(0, -1);
		localLayoutParams20.weight = 1.0F;
		localInputEditText4.setLayoutParams(localLayoutParams20);
		localInputEditText4.setBackgroundDrawable(null);
		localInputEditText4.setHint(AppStrings.PHONE_HINT);
		// As with the ID field, the listener decides the input type here. setSingleLine follows it
		// so the field stays on one line.
		localInputEditText4.setKeyListener(new SendCallback(this));
		// Caps the phone field at 13 characters.
		localInputEditText4.setFilters(new InputFilter[] {
			new InputFilter.LengthFilter(13)
		});
		localInputEditText4.setSingleLine(true);
		localInputEditText4.setId(IdKeys.PHONE_INPUT);
		localLinearLayout13.addView(localTextView13);
		localLinearLayout13.addView(localInputEditText4);
		localLinearLayout8.addView(localLinearLayout13);

		LinearLayout localLinearLayout14 = new LinearLayout(context);
		LayoutParams localLayoutParams21 = new LayoutParams(-1, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		localLayoutParams21.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_TOP), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), 0);
		localLinearLayout14.setLayoutParams(localLayoutParams21);
		// The outer row has no background, leaving the gap between the code box and the button
		// unframed.
		localLinearLayout14.setOrientation(LinearLayout.HORIZONTAL);

		// Only this inner box carries the input frame, so the send button sits beside the frame
		// rather than inside it.
		LinearLayout localLinearLayout15 = new LinearLayout(context);
		LayoutParams localLayoutParams22 = new LayoutParams(0, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		localLayoutParams22.weight = 1.0F;
		localLinearLayout15.setLayoutParams(localLayoutParams22);
		localLinearLayout15.setAddStatesFromChildren(true);
		localLinearLayout15.setBackgroundDrawable(DialogUtils.getDrawable(context, 300102));
		localLinearLayout15.setOrientation(LinearLayout.HORIZONTAL);
		TextView localTextView14 = new TextView(context);
		localTextView14.setLayoutParams(new LayoutParams(DialogUtils.getDimension(context, DimenKeys.LABEL_WIDTH), -1));
		localTextView14.setGravity(16);
		localTextView14.setPadding(DialogUtils.getDimension(context, DimenKeys.INNER_PADDING), 0, 0, 0);
		localTextView14.setTextColor(Color.parseColor(ColorKeys.TEXT_COLOR));
		localTextView14.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localTextView14.setText(AppStrings.SMS_CODE_LABEL);

		InputSmsEditText localInputSmsEditText = new InputSmsEditText(context);
		LayoutParams localLayoutParams23 = new LayoutParams(0, -1);
		localLayoutParams23.weight = 1.0F;
		localInputSmsEditText.setLayoutParams(localLayoutParams23);
		// 8dp right padding keeps the code text clear of the send button.
		localInputSmsEditText.setPadding(0, 0, DialogUtils.dpToPx(context, 8.0F), 0);
		localInputSmsEditText.setBackgroundDrawable(null);
		localInputSmsEditText.setHint(AppStrings.SMS_CODE_HINT);
		localInputSmsEditText.setSingleLine(true);
		localInputSmsEditText.setId(IdKeys.SMS_CODE_INPUT);
		localLinearLayout15.addView(localTextView14);
		localLinearLayout15.addView(localInputSmsEditText);

		Button localButton1 = new Button(context);
		// Fixed 88dp wide. The weighted framed box beside it gets all remaining row width.
		localButton1.setLayoutParams(new LayoutParams(DialogUtils.dpToPx(context, 88.0F), DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT)));
		localButton1.setBackgroundDrawable(DialogUtils.getDrawable(context, 300103));
		// Starts disabled, and nothing in this constructor enables it. Whatever turns it on must
		// look it up by its id.
		localButton1.setEnabled(false);
		localButton1.setTextColor(DialogUtils.getButtonTextColors(context));
		localButton1.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_LABEL));
		localButton1.setText(AppStrings.SEND_SMS);
		localButton1.setId(IdKeys.SEND_SMS_BUTTON);
		// Zero padding leaves the whole 88dp for the button label.
		localButton1.setPadding(0, 0, 0, 0);
		localLinearLayout14.addView(localLinearLayout15);
		localLinearLayout14.addView(localButton1);
		localLinearLayout8.addView(localLinearLayout14);

		TextView localTextView15 = new TextView(context);
		LayoutParams localLayoutParams24 = new LayoutParams(-2, -2);
		localLayoutParams24.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_TOP), 0, 0);
		localTextView15.setLayoutParams(localLayoutParams24);
		localTextView15.setBackgroundDrawable(null);
		localTextView15.setTextColor(Color.parseColor("#666666"));
		localTextView15.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_NOTE));
		// No text is set here, so the note takes no visible room until text is given to it.
		localTextView15.setId(IdKeys.NOTE_TEXT);
		Button localButton2 = new Button(context);
		LayoutParams localLayoutParams25 = new LayoutParams(-1, DialogUtils.getDimension(context, DimenKeys.ROW_HEIGHT));
		// 26dp above and 20dp below separate the submit button from the note and the bottom of the
		// scroll area.
		localLayoutParams25.setMargins(DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.dpToPx(context, 26.0F), DialogUtils.getDimension(context, DimenKeys.ROW_MARGIN_HORIZONTAL), DialogUtils.dpToPx(context, 20.0F));
		localButton2.setLayoutParams(localLayoutParams25);
		localButton2.setBackgroundDrawable(DialogUtils.getDrawable(context, 300103));
		// Starts disabled like the send button. Only an outside lookup by id can enable it.
		localButton2.setEnabled(false);
		localButton2.setTextColor(DialogUtils.getButtonTextColors(context));
		localButton2.setTextSize(DialogUtils.dpToPx(context, DimenKeys.TEXT_SIZE_BUTTON));
		localButton2.setText(AppStrings.SUBMIT);
		localButton2.setId(IdKeys.SUBMIT_BUTTON);
		localLinearLayout8.addView(localTextView15);
		localLinearLayout8.addView(localButton2);
		localLinearLayout3.addView(localLinearLayout8);
		localLinearLayout1.addView(localLinearLayout3);
	}
}
