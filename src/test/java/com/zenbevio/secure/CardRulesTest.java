package com.zenbevio.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.BankInfo;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.util.BankCardMatcher;
import com.zenbevio.secure.util.CardNumberFormatter;
import com.zenbevio.secure.util.FormattedText;
import com.zenbevio.secure.util.IdNumberValidator;
import com.zenbevio.secure.util.PaySessionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardRulesTest {

    @Test
    public void formattingRegroupsDigitsAndKeepsTheCaretBesideItsDigit() {
        // a digit typed into the middle: the caret stays after it once the groups move
        FormattedText card = new FormattedText("6222 00212 345", 7);
        CardNumberFormatter.formatCardNumber(card);
        assertEquals("6222 0021 2345", card.text);
        assertEquals(7, card.selection);
        FormattedText phone = new FormattedText("13812345678", 11);
        CardNumberFormatter.formatPhone(phone);
        assertEquals("138 1234 5678", phone.text);
        assertEquals(13, phone.selection);
    }

    @Test
    public void idNumbersNeedTheirCheckCharacterAndARealPastBirthDate() {
        assertTrue(IdNumberValidator.isValid("11010519491231002X"));
        assertTrue(IdNumberValidator.isValid("11010519491231002x"));
        assertFalse(IdNumberValidator.isValid("110105194912310021"));
        assertFalse(IdNumberValidator.isValid("110105194902300021"));
        assertFalse(IdNumberValidator.isValid("110105299901010021"));
        assertFalse(IdNumberValidator.isValid("1101051949123100"));
    }

    @Test
    public void theOrdersFieldsForABankWinOverTheBanksOwn() {
        BankInfo bin = new BankInfo();
        bin.bankCode = "01020000";
        bin.cardType = "1";
        bin.fieldConfig = "0000000";
        BankCard2 order = new BankCard2();
        assertEquals("0000000", BankCardMatcher.getFieldConfig(order, bin));
        BankInfo listed = new BankInfo();
        listed.bankCode = "01020000";
        listed.cardType = "1";
        listed.fieldConfig = "0100011";
        order.bankItems.add(listed);
        assertEquals("0100011", BankCardMatcher.getFieldConfig(order, bin));
    }

    @Test
    public void anXRemovedFromTheIdTailKeepsTheCaretWhereTheUserTypes() {
        PayConfig config = new PayConfig();
        config.orderNo = "1";
        String key = PaySessionFactory.create(config, null).sessionKey;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("session_key", key).putExtra("activity_proxy", "PayAuthIdCard");
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        EditText tail = page.findViewById(IdKeys.idNoInput);
        for (String typed : new String[] {"1", "2", "x", "3"}) {
            tail.getText().insert(tail.getSelectionEnd(), typed);
        }
        assertEquals("123", tail.getText().toString());
        // a pasted tail holding both letters
        tail.setText("");
        tail.getText().insert(0, "1xX");
        assertEquals("1", tail.getText().toString());
        assertEquals(1, tail.getSelectionEnd());
    }
}
