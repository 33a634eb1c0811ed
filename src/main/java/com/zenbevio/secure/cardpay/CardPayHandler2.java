package com.zenbevio.secure.cardpay;

import android.os.Handler;
import android.os.Message;

final class CardPayHandler2 extends Handler
{

    final CardPayPage cardPage;

    CardPayHandler2(CardPayPage page)
    {
        cardPage = page;
    }

    @Override
    public final void handleMessage(Message message)
    {
    	// 1 refreshes the next button and 2 the SMS button; other codes are ignored.
    	switch(message.what)
        {
		case 1:
			CardPayPage.updateNextButton(cardPage);
			break;
		case 2:
			CardPayPage.updateSmsButton(cardPage);
			break;
		}
    }
}
