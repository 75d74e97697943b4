package com.zentedex.service.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URL;

/**
 * Sends a JSON body by POST to the audit server and hands the reply to a MyListener on the main thread:
 * success(reply) and success(reply, body sent), or failure(error).
 * The server address is a setting: the system property dss.server (e.g. http://127.0.0.1:8080), when set,
 * replaces the scheme, host and port of every URL, keeping its path.
 */
public class HttpVolleyRequest {

    private static final String TAG = "HttpVolleyRequest";
    private static final int TIMEOUT_MS = 60000;

    private static RequestQueue queue;
    private static Context queueContext;

    public HttpVolleyRequest() {
    }

    /** Sends the request at once. */
    public HttpVolleyRequest(Context context, JSONObject params, String url, MyListener listener) {
        JsonObjectRequest(context, params, url, listener);
    }

    public void JsonObjectRequest(Context context, final JSONObject params, String url, final MyListener listener) {
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.POST, serverUrl(url), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            listener.success(response);
                        } catch (JSONException e) {
                            Log.e(TAG, "reply not handled: " + e);
                        }
                        try {
                            listener.success(response, params);
                        } catch (JSONException e) {
                            Log.e(TAG, "reply not handled: " + e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "request failed: " + error);
                        listener.failure(error);
                    }
                });
        // an upload sent twice would be stored twice: no retry
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        request.setShouldCache(false);
        queue(context).add(request);
    }

    static String serverUrl(String url) {
        String server = System.getProperty("dss.server");
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        try {
            server = server.trim();
            if (server.endsWith("/")) {
                server = server.substring(0, server.length() - 1);
            }
            return server + new URL(url).getFile();
        } catch (Exception e) {
            return url;
        }
    }

    private static synchronized RequestQueue queue(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (queue == null || queueContext != app) {
            if (queue != null) {
                queue.stop();
            }
            // what Volley.newRequestQueue builds, without its legacy HttpClient branch (absent on newer Androids)
            queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
            queueContext = app;
        }
        return queue;
    }
}
