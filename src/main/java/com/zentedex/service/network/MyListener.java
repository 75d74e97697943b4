/*
 * Callback contract for network replies: two success variants, one of them with an extra
 * JSONObject, plus a failure handler.
 */
package com.zentedex.service.network;

import org.json.JSONException;
import org.json.JSONObject;

public interface MyListener {

    public void success(Object result, JSONObject object) throws JSONException;
    public void failure(Object result);

    void success(Object result) throws JSONException;
}
