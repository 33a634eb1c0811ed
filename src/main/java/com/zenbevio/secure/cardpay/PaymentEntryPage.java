package com.zenbevio.secure.cardpay;

import android.content.Intent;
import android.text.TextUtils;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.dialog.PayProcess;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.BankCardMatcher;
import com.zenbevio.secure.util.PaySessionFactory;
import com.zenbevio.secure.layout.AppStrings;

import java.util.List;

/**
 * Entry page with no layout of its own: fetches config, then routes to signing, direct pay, card
 * lookup, the card list or the main pay page.
 */
public final class PaymentEntryPage extends BasePage
{
    BankCard2 bankCard;

    PayContext paySession;

    PayConfig payConfig;

    PayProcess payProcess;

    public PaymentEntryPage()
    {
        payProcess = null;
    }

    /**
     * The bound card is passed twice, as the request card and as the item for the following pay
     * process.
     */
    private void startPay(BankCard bankcard)
    {
        (new PayRequestCallback(this, activity, paySession, bankcard, AppStrings.payMessage, bankcard)).execute((new String[] {
            bankCard.payType, "", ""
        }));
    }

    // Pays with the bound card, looks up the given card number, or opens the card list or main pay page
    static void handleCardList(PaymentEntryPage page)
    {
        int index = 0;
        String bindId = page.payConfig.bindId;
        List cards = page.bankCard.cards;
        String cardPrefix = "";
        // Only a number longer than 10 characters gives a prefix: a 16-digit number yields its
        // first 10 digits, and 10 or fewer skip the lookup.
        if(page.payConfig.cardNumber.length() > 10)
        {
            cardPrefix = page.payConfig.cardNumber.substring(0, 10);
        }
        // A bind id wins over a card number; if no bound card matches, the session ends with a
        // result and nothing falls through.
        if(!TextUtils.isEmpty(bindId))
        {
            List boundCards = page.bankCard.cards;
            BankCard boundCard = null;
            if(boundCards != null && !boundCards.isEmpty())
            {
                for(; index < boundCards.size(); index++)
                {
                    // The first card with an equal bindId is used.
                    if(((BankCard)boundCards.get(index)).bindId.equals(bindId))
                    {
                        boundCard = (BankCard)boundCards.get(index);
                        break;
                    }
                }
            }
            if(boundCard != null)
            {
                String payType = page.bankCard.payType;
                // Only pay types "1" and "4" pay directly; any other ends the session with an
                // error result.
                if(payType.equals("1"))
                {
                    page.startPay(boundCard);
                } else
                if(payType.equals("4"))
                {
                    page.startPay(boundCard);
                } else
                {
                    page.paySession.returnResult(new PayResult("{'ret_code':'9999','ret_msg':'\u4ea4\u6613\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d'}"));
                }
            } else
            {
                page.paySession.returnResult(new PayResult("{'ret_code':'1007','ret_msg':'\u4e0d\u5b58\u5728\u7ed1\u5b9a\u7684\u5361'}"));
            }
        } else
        if(!TextUtils.isEmpty(cardPrefix))
        {
            (new BankCardQueryCallback(page, page.activity, page.paySession, AppStrings.loadingMessage)).execute((new String[] {
                cardPrefix, "1"
            }));
        } else
        if(cards != null && !cards.isEmpty() && BankCardMatcher.hasMatchingCard(page.bankCard, cards))
        {
            // Finishing after the start takes this page off the back stack.
            Intent intent = new Intent(page.activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "PayBankList");
            page.activity.startActivity(intent);
            page.activity.finish();
        } else
        {
            Intent intent = new Intent(page.activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "PayMain");
            page.activity.startActivity(intent);
            page.activity.finish();
        }
    }

    @Override
    public final void onCreate()
    {
        // Session and config must be loaded before either request is built.
        paySession = PaySessionFactory.get(activity.sessionKey);
        payConfig = paySession.getPayConfig();
        // Sign mode goes only to signing; otherwise the bound card list is fetched.
        if(payConfig.signMode)
        {
            (new SignCardCallback(this, activity, payConfig, AppStrings.submitMessage)).execute(new String[0]);
            return;
        } else
        {
            (new BindCardCallback(this, activity, paySession.getPayConfig(), AppStrings.loadingMessage)).execute(new String[0]);
            return;
        }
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
    public final void onStart()
    {
    }

    @Override
    public final void onResume()
    {
    }

    @Override
    public final void onPause()
    {
        // Stops a running pay process on pause; the field stays set.
        if(payProcess != null)
        {
            payProcess.stop();
        }
    }
}
