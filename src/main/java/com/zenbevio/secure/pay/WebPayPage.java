package com.zenbevio.secure.pay;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.DialogUtils;

/**
 * Pay on the bank's own pages: lists the user's cards; a tap opens the bank's page for that
 * card's bank.
 */
public final class WebPayPage extends Dialog {
    private final BaseActivity activity;
    private final PayContext session;
    private final LinearLayout cardList;

    public WebPayPage(BaseActivity activity, PayContext session) {
        super(activity);
        this.activity = activity;
        this.session = session;
        setTitle("网银支付");
        cardList = new LinearLayout(activity);
        cardList.setOrientation(LinearLayout.VERTICAL);
        setContentView(cardList);
        refresh();
    }

    public void refresh() {
        cardList.removeAllViews();
        for (Object o : session.getPayInfo().cards) {
            final BankCard card = (BankCard) o;
            TextView row = new TextView(activity);
            int pad = DialogUtils.dipToPx(activity, 12.0F);
            row.setPadding(pad, pad, pad, pad);
            row.setText(card.bankName + "  尾号" + DialogUtils.formatCardTail(card.cardNo));
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    BankInfo bank = new BankInfo();
                    bank.bankCode = card.bankCode;
                    bank.code = card.bankCode;
                    bank.cardType = card.cardType;
                    bank.type = card.cardType;
                    bank.bankName = card.bankName;
                    Intent intent = new Intent(activity, BaseActivity.class);
                    intent.putExtra("activity_proxy", "PayIntro");
                    intent.putExtra("EXTRA_SUPPORT_BANKITEM", bank);
                    activity.startActivity(intent);
                }
            });
            cardList.addView(row);
        }
    }
}
