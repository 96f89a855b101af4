/*
 * Handles the reply to an image download: a 200 response has its body saved to a local file, and
 * every outcome, including failure or cancellation, reaches the callback exactly once as an
 * OperationResult.
 */
package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

/**
 * Writes a successful response to the local file and reports the outcome.
 */
final class ImageDownloadListener implements Net.HttpResponseListener {
    private final String localName;
    private final ResultCallback callback;

    ImageDownloadListener(String localName, ResultCallback callback) {
        this.localName = localName;
        this.callback = callback;
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        OperationResult result = new OperationResult();
        // The status code is recorded for every response, not only for successful ones.
        result.code = httpResponse.getStatus().getStatusCode();
        // Only 200 counts as success; any other code, such as 404, reports a failure message
        // naming the file.
        if (result.code == HttpStatus.SC_OK) {
            // Overwrites any existing local file rather than appending to it.
            Gdx.files.local(localName).writeBytes(httpResponse.getResult(), false);
            result.success = true;
        } else {
            result.message = "download failed,name=" + localName;
        }
        callback.onResult(result);
    }

    @Override
    public void failed(Throwable t) {
        OperationResult result = new OperationResult();
        // No status code is set here, since the request failed before any response arrived.
        result.message = t.getMessage();
        callback.onResult(result);
    }

    @Override
    public void cancelled() {
        OperationResult result = new OperationResult();
        result.message = "cancelled";
        callback.onResult(result);
    }
}
