package com.lorrolix.common;

/**
 * Receives the outcome of an operation.
 */
public interface ResultCallback {
    void onResult(OperationResult result);
}
