package com.jaldania.game.utils;

import java.util.Locale;

public class PriceFormat {

	/** Two decimals, e.g. 6 gives "6.00". */
	public static String format(float price) {
		// Locale.US keeps the decimal separator a dot whatever the device locale.
		return String.format(Locale.US, "%.2f", price);
	}

	/** The old price shown beside a platform price: twice the price; text that is no number stays as it is. */
	public static String toOldPrice(String price) {
		try {
			return format(Float.parseFloat(price) * 2);
		} catch (NumberFormatException e) {
			return price;
		}
	}
}
