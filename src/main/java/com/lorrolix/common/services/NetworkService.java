package com.lorrolix.common.services;

/**
 * Answers whether the network is up.
 */
public interface NetworkService {
	boolean isNetworkAvailable();
}
