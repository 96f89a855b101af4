package com.lorrolix.common.services;

import android.content.Intent;

import com.lorrolix.common.ResultCallback;

import java.util.Map;

/**
 * In-app billing: product info ("price" as a String, when the store gives one) and purchases.
 */
public interface BillingService {
	boolean handleActivityResult(int requestCode, int resultCode, Intent data);

	void dispose();

	Map getProductInfo(String productId);

	void purchase(String productId, ResultCallback callback);
}
