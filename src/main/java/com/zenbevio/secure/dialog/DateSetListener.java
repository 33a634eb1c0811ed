package com.zenbevio.secure.dialog;

/**
 * Told the year and month (1-12) picked for a card's expiry date.
 */
public interface DateSetListener {
    void onDateSet(int year, int month);
}
