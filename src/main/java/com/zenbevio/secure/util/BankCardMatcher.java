package com.zenbevio.secure.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.BankInfo;

import java.util.List;

/**
 * Matches cards and banks against an order: which bound cards may pay it, which card is current,
 * and which form fields a bank asks for.
 */
public final class BankCardMatcher {

    private BankCardMatcher() {
    }

    /** True when some bound card is of a type the order accepts (an empty limit accepts any). */
    public static boolean hasMatchingCard(BankCard2 order, List cards) {
        if (cards == null) {
            return false;
        }
        for (Object o : cards) {
            BankCard card = (BankCard) o;
            if (TextUtils.isEmpty(order.cardTypeLimit) || order.cardTypeLimit.equals(card.cardType)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matches(BankCard2 order, List cards) {
        return hasMatchingCard(order, cards);
    }

    public static boolean isCurrentCard(BankCard2 userCards, BankCard bank) {
        return userCards != null && userCards.currentCard != null && userCards.currentCard.id != null
                && userCards.currentCard.id.equals(bank.id);
    }

    /** A card the user marked as the usual one. */
    public static boolean isMarked(BankCard bank) {
        return "1".equals(bank.marked);
    }

    /**
     * The field flags of the bank: those the order lists for the same bank code and card type,
     * else those the bank came with. Positions: 1 name, 5 CVV, 6 expiry date.
     */
    public static String getFieldConfig(BankCard2 order, BankInfo bank) {
        if (order != null && order.bankItems != null) {
            for (Object o : order.bankItems) {
                BankInfo item = (BankInfo) o;
                if (TextUtils.equals(item.bankCode, bank.bankCode) && TextUtils.equals(item.cardType, bank.cardType)
                        && item.fieldConfig != null) {
                    return item.fieldConfig;
                }
            }
        }
        return bank.fieldConfig;
    }

    /** "工商银行,建设银行,农业银行,中国银行" gives "工商银行、建设银行、农业银行等4家银行". */
    public static String getBankSupportText(Context context, String supportInfo) {
        if (TextUtils.isEmpty(supportInfo)) {
            return "多家银行";
        }
        String[] banks = supportInfo.split(",");
        if (banks.length <= 3) {
            return TextUtils.join("、", banks);
        }
        return banks[0] + "、" + banks[1] + "、" + banks[2] + "等" + banks.length + "家银行";
    }
}
