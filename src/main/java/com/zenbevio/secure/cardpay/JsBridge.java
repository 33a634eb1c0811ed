package com.zenbevio.secure.cardpay;

/**
 * The "mobileclient" object the bank pages' JavaScript sees; it holds only the BankWebPage given at
 * construction.
 */
final class JsBridge {

	final BankWebPage activity;

	JsBridge(BankWebPage activity) {
		this.activity = activity;
	}
}
