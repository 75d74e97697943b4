/*
 * Shows an email and password form, asks for storage, camera, call-log and phone-state permissions
 * at start, and sends account requests to the server through HttpVolleyRequest. Each request
 * method opens a progress dialog in the shared pDialog field, builds a JSON body whose password is
 * run through sha256 and then getMD5EncodedString, and hands it over with one of two MyListener
 * fields. Those listeners cancel pDialog when a result comes back, so a request method has to set
 * it first. A reply to the login request is parsed into a RecordUser and stored in UserPreference.
 * A reply to the password request is checked for a success status.
 */
package com.zentedex.service;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.EncryptionUtils;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;
import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

/**
 * Extends ActivityManagePermission to get askCompactPermissions, and acts as its own click
 * listener for the button.
 */
public class LoginActivityOld extends ActivityManagePermission implements View.OnClickListener {

    private static final String TAG = "LoginActivityOld";
    EditText etUserName, etPassword;
    Button btnLogin;
    TextInputLayout userInputLayout, passwordInputLayout;
    private static final int REQUEST_PERMISSION_SETTING = 111;
    Context mContext;
    /**
     * Set by doLogin and doChangePassword just before a request goes out, and cancelled by
     * listenerLogin and listenerPassword, so it refers to the dialog of the most recent request.
     */
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new_one);
        mContext = this;

        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);

        etUserName = (EditText) findViewById(R.id.email);
        etPassword = (EditText) findViewById(R.id.password);

        // All three permission callbacks are empty, so granting or refusing changes nothing on
        // this screen.
        askCompactPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_PHONE_STATE}, new PermissionResult() {
            @Override
            public void permissionGranted() {

            }

            @Override
            public void permissionDenied() {

            }

            @Override
            public void permissionForeverDienid() {

            }
        });
    }

    /**
     * Sends a fixed username, its hashed password and the device ID from IOUtils.getDeviceID; the
     * reply goes to listenerLogin.
     */
    public void doLogin() {

        pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Authenticating User...Please Wait");
        // Not cancelable, so the dialog stays until a listener cancels it.
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("username", "admin");
            params.put("password", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256("admin")));
            params.put("imei", IOUtils.getDeviceID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        String url = "https://api.example/dss_service/webservice/login";
        Log.e(TAG, "URL ----->" + url);

        new HttpVolleyRequest(mContext, params, url, listenerLogin);

    }

    /**
     * Sends the stored user's ID with the password field's text, hashed the same way as in
     * doLogin; the reply goes to listenerPassword.
     */
    public void doChangePassword() {

        pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Authenticating User...Please Wait");
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            params.put("password", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(etPassword.getText().toString())));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        String url = "https://api.example/dss_service/webservice/changePassword";

        new HttpVolleyRequest(mContext, params, url, listenerPassword);

    }

    /**
     * Checks only for an '@', so "a@b" passes and "ab" fails.
     */
    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    /**
     * Needs more than four characters: "abcd" fails and "abcde" passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    @Override
    public void onClick(View v) {
        // Clicking btnLogin runs doChangePassword.
        if (v.getId() == R.id.btnLogin) {
            doChangePassword();
        }
    }

    /**
     * Handles the login reply: cancels pDialog, stores the parsed user under the same fixed name
     * sent in the request, and shows a success dialog.
     */
    MyListener listenerLogin = new MyListener() {
        @Override
        public void success(Object response) {

            // The cancel sits inside this check, so a null response leaves pDialog on screen.
            if (response != null) {
                String txtResult = response.toString();
                pDialog.cancel();

                RecordUser user = JsonParserUtil.getUserDetails(txtResult);
                // The success dialog is shown even when parsing yields no user; only the save is
                // skipped.
                if (user != null) {
                    UserPreference.saveUserPrefs(mContext, user, "admin");
                }

                new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Login Status")
                        .setConfirmText("User Authenticated")
                        .show();

            }
        }

        // Left empty; only the one-argument success form acts on the reply.
        @Override
        public void success(Object response, JSONObject params) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            pDialog.cancel();
        }
    };

    /**
     * Handles the change-password reply by reading its status field.
     */
    MyListener listenerPassword = new MyListener() {
        @Override
        public void success(Object response) {

            if (response != null) {
                String txtResult = response.toString();
                pDialog.cancel();

                try {
                    JSONObject jsonObject = new JSONObject(txtResult);

                    // Compared without case, so {"status":"SUCCESS"} counts; any other status
                    // shows nothing, and a missing key throws JSONException, which is caught
                    // below.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Change Password Status")
                                .setConfirmText("Password has been changed successfully")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Confirming shows a short toast and then closes the
                                        // dialog with its animation.
                                        Toast.makeText(LoginActivityOld.this, "Password has been changed!", Toast.LENGTH_SHORT).show();
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void success(Object response, JSONObject params) throws JSONException {

        }

        // Cancels the progress dialog on failure without showing any message.
        @Override
        public void failure(Object response) {
            pDialog.cancel();
        }
    };


}
