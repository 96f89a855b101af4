/*
 * Stand-in for Google Play in-app billing, the store behind com.lorrolix.common.billing
 * .BillingManager, which cannot be reached here. It knows the products it is asked about; their
 * details carry no price. It answers unpaid: every purchase fails unless a test's own call to
 * setPaying(true) lets purchases of known products go through.
 */
package com.android.vending.billing;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InAppBilling {
	public static final int RESULT_OK = 0;
	private static final int RESULT_BILLING_UNAVAILABLE = 3;
	private static final int RESULT_ITEM_UNAVAILABLE = 4;
	private static boolean paying;
	private final Set<String> products = new HashSet<String>();

	public InAppBilling(Context context, String publicKey) {
	}

	/** Only a test calls this. */
	public static void setPaying(boolean pay) {
		paying = pay;
	}

	/** The product's details: its id and type, no price. */
	public Map<String, String> getSkuDetails(String sku) {
		products.add(sku);
		Map<String, String> details = new HashMap<String, String>();
		details.put("productId", sku);
		details.put("type", "inapp");
		return details;
	}

	/** Buys one of a product; answers a result code. */
	public int purchase(String sku) {
		if (!products.contains(sku)) {
			return RESULT_ITEM_UNAVAILABLE;
		}
		return paying ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
	}
}
