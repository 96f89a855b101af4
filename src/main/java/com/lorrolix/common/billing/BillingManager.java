package com.lorrolix.common.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.InAppBilling;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.lorrolix.common.services.BillingService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app billing through Google Play. The product info of the given products is fetched at
 * construction; purchases answer their callback with success only when the store took the payment.
 */
public final class BillingManager implements BillingService {
	public static String TAG = "IABUtil";
	private InAppBilling billing;
	private final Map<String, Map<String, String>> products = new HashMap<String, Map<String, String>>();

	public BillingManager(Activity activity, String key, List<String> skus) {
		billing = new InAppBilling(activity, key);
		for (String sku : skus) {
			Map<String, String> details = billing.getSkuDetails(sku);
			if (details != null) {
				products.put(sku, details);
			}
		}
	}

	/**
	 * The store answers purchases in-process, so no activity result belongs to billing.
	 */
	@Override
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public void dispose() {
		billing = null;
	}

	@Override
	public Map getProductInfo(String productId) {
		return products.get(productId);
	}

	@Override
	public void purchase(String productId, ResultCallback callback) {
		OperationResult result = new OperationResult();
		result.data = productId;
		if (billing == null) {
			result.message = "Billing is closed";
		} else {
			result.code = billing.purchase(productId);
			result.success = result.code == InAppBilling.RESULT_OK;
			result.message = result.success ? "success" : "Purchase failed, code=" + result.code;
		}
		Log.d(TAG, "purchase() - " + result);
		callback.onResult(result);
	}
}
