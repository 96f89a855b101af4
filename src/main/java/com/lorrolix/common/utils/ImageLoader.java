package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

/**
 * Downloads an image into local storage under localName (where RemoteImage looks for it). An empty
 * address or a failed download calls back with success false.
 */
public final class ImageLoader {
    public static void load(String localName, String url, ResultCallback callback) {
        if (url == null || "".equals(url.trim())) {
            OperationResult result = new OperationResult();
            result.success = false;
            result.message = "no url,name=" + localName;
            callback.onResult(result);
            return;
        }
        Net.HttpRequest request = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url).build();
        Gdx.net.sendHttpRequest(request, new ImageDownloadListener(localName, callback));
    }
}
