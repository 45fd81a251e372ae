/*
 * Sends one JSON report per call. doPostAction reads the server URL and app id from meta-data on
 * the caller's thread. A new thread then adds the app id, posts the body as UTF-8 JSON, reads the
 * whole reply and hands it to the callback on that same thread. A failure is logged and the
 * callback gets null.
 */
package com.nortalor.tools;

import android.app.Activity;
import android.util.Log;

import com.nortalor.interfaces.NortaLorWebResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts reports to the back end named by the game's meta-data NORTALOR_SERVER_URL.
 */
public class NortaLorWebApi {

    public static NortaLorWebApi api=null;

    /**
     * Creates the shared instance on first use and returns that same one afterwards.
     */
    public static NortaLorWebApi instance(){
        if(api==null){
            api=new NortaLorWebApi();
        }
        return api;
    }

    /**
     * Adds the app id as "appId" and posts on a new thread; result gets the response body, or null
     * after a failure.
     */
    public void doPostAction(Activity activity, final JSONObject json, final NortaLorWebResult result) {
        // Without NORTALOR_SERVER_URL, url is null, so new URL throws inside the try and the
        // callback receives null.
        final String url = HyAppApis.getMetaData(activity, "NORTALOR_SERVER_URL");
        final String appId = HyAppApis.getAppId(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                HttpURLConnection connection = null;
                try {
                    // Writes into the caller's JSONObject, which keeps the appId key after the
                    // call.
                    json.put("appId", appId);
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                    out.close();

                    // An HTTP error status makes getInputStream throw, so a 4xx or 5xx reply ends
                    // in the catch and yields null rather than the error body.
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    body = bytes.toString("UTF-8");
                } catch (Exception e) {
                    Log.e("NortaLor", "post to " + url + " failed", e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Runs on the worker thread, after the connection is closed; a callback that
                // touches views must switch to the main thread first.
                result.result(body);
            }
        }).start();
    }
}
