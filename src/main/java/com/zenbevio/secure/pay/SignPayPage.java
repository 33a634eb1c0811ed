package com.zenbevio.secure.pay;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.dialog.PayProcess;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.PayRequest;
import com.zenbevio.secure.util.BankCardMatcher;
import com.zenbevio.secure.util.DialogUtils;

/**
 * Pay with a card the user has signed: lists the bound cards that can pay the order; a tap sends
 * the payment (the server sends an SMS code) and then asks for the code. Another card opens the
 * card form.
 */
public final class SignPayPage extends Dialog {
    private final BaseActivity activity;
    private final PayContext session;
    private final LinearLayout cardList;
    private PayProcess process;

    public SignPayPage(BaseActivity activity, PayContext session) {
        super(activity);
        this.activity = activity;
        this.session = session;
        setTitle("选择付款银行卡");
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        cardList = new LinearLayout(activity);
        cardList.setOrientation(LinearLayout.VERTICAL);
        root.addView(cardList);
        Button newCard = new Button(activity);
        newCard.setText("使用新卡支付");
        newCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent main = new Intent(SignPayPage.this.activity, BaseActivity.class);
                main.putExtra("activity_proxy", "PayMain");
                SignPayPage.this.activity.startActivity(main);
                dismiss();
            }
        });
        root.addView(newCard);
        setContentView(root);
        refresh();
    }

    /** Lists the session's bound cards again. */
    public void refresh() {
        cardList.removeAllViews();
        BankCard2 order = session.getPayInfo();
        for (Object o : order.cards) {
            final BankCard card = (BankCard) o;
            if (!BankCardMatcher.hasMatchingCard(order, java.util.Collections.singletonList(card))) {
                continue;
            }
            TextView row = new TextView(activity);
            int pad = DialogUtils.dipToPx(activity, 12.0F);
            row.setPadding(pad, pad, pad, pad);
            row.setText(card.bankName + "  " + DialogUtils.formatCardType(card.cardType) + "  尾号"
                    + DialogUtils.formatCardTail(card.cardNo));
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pay(card);
                }
            });
            cardList.addView(row);
        }
    }

    private void pay(final BankCard card) {
        final BankCard2 order = session.getPayInfo();
        order.currentCard = card;
        new PayRequest(activity, session, card, "正在支付...", (byte) 0) {
            @Override
            public void onSuccess() {
                if (process != null) {
                    process.stop();
                }
                process = new PayProcess(activity, session, card, order.payType, "");
                process.start();
            }

            @Override
            public void onPayFailure(PayResult result, String retCode) {
                showFailurePage(result, retCode);
            }

            @Override
            public void onMessage(String message) {
            }
        }.execute(order.payType, "", "");
    }
}
