/*
 * Holds a single BankWebPage reference, set once at construction.
 */
package com.zenbevio.secure.cardpay;

final class ActivityHolder {

	final BankWebPage activity;

	ActivityHolder(BankWebPage activity) {
		this.activity = activity;
	}
}
