/*
 * Runs the sign-in screen. On create it asks for runtime permissions, prepares log folders and
 * closes on a rooted device. A login tap checks connectivity and blank fields, then doLogin hashes
 * the password, logs the request without it and posts it with listenerLogin as the callback. A
 * successful reply saves the user, records audit versions, seeds an empty model table and opens
 * SyncActivityFinal. Whether mContext is this activity selects the mode: here the password is
 * hashed and a loading indicator shown, while another activity context is finished two seconds
 * after an error.
 */
package com.zentedex.service.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zentedex.service.R;
import com.zentedex.service.app.DssApp;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.preferences.FirebasePreference;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.EncryptionUtils;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;
import com.zentedex.service.utlis.RootUtil;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;
import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

public class LoginActivity extends ActivityManagePermission implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    Button btnLogin;
    @BindView(R.id.email)
    EditText etUserName;
    @BindView(R.id.password)
    EditText etPassword;
    @BindView(R.id.input_username)
    TextInputLayout userInputLayout;
    @BindView(R.id.input_password)
    TextInputLayout passwordInputLayout;

    DBHelper dbHelper;
    /**
     * Set to this activity in onCreate; the listeners compare it with LoginActivity.this to tell a
     * login from this screen apart from one made for another activity context.
     */
    Context mContext;
    private static final int REQUEST_PERMISSION_SETTING = 111;

    /**
     * Holds the one progress dialog from showProgressDialog, or null when none is held.
     */
    SweetAlertDialog pDialog = null;
    HttpVolleyRequest volleyRequest;

    /**
     * Names written to the model master table after a successful login that finds the table empty;
     * all five entries, including the "Select Model" entry, become rows in this order.
     */
    String[] model = {"Select Model", "Avenger",
            "Discover",
            "Pulsar",
            "Platinum",};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new_one);
        mContext = LoginActivity.this;
        // Binding must come after setContentView, because the binder searches the window's views
        // for the @BindView ids.
        ButterKnife.bind(this);
        volleyRequest = new HttpVolleyRequest();
        // Only printed here; the token sent with the login request is read from
        // FirebasePreference.
        String token = FirebaseInstanceId.getInstance().getToken();
        System.out.println("token id is " + token);
        Log.e("Firebase", "token id is " + token);
        checkPermission();

        init();
        // Logs is created only when createDirIfNotExists reports true for the DSS parent.
        if (IOUtils.createDirIfNotExists("DSS")) {
            IOUtils.createDirIfNotExists("DSS/Logs");
        }
        dbHelper = DBHelper.getInstance(mContext);

        // Checked after the layout and the permission request; finishAffinity closes this activity
        // and those below it in the task that share its affinity.
        if (RootUtil.isDeviceRooted()) {
            AppMsg.makeText(this, "Can not open app on rooted device!!!", AppMsg.STYLE_ALERT).show();
            finishAffinity();
        }

    }

    /**
     * Asks for six runtime permissions through the helper base class; the granted and denied
     * callbacks are empty, so only the never-ask-again case reacts.
     */
    public void checkPermission() {
        String[] permissionArry = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        askCompactPermissions(permissionArry, new PermissionResult() {
            @Override
            public void permissionGranted() {
            }

            @Override
            public void permissionDenied() {
            }

            @Override
            public void permissionForeverDienid() {
                String permissionArry[] = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // Rechecks the same six permissions; showDialog appears only if any one is still
                // missing, for example when only CAMERA was permanently refused.
                boolean isGranted = isPermissionsGranted(LoginActivity.this, permissionArry);
                if (!isGranted) {
                    showDialog();
                } else {
                    System.out.println("IS GRANTED -- " + isGranted);
                }
            }
        });
    }

    /**
     * Must run after setContentView; before that, findViewById returns null and setOnClickListener
     * would throw.
     */
    public void init() {
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLogin) {
            // Connectivity is tested before the fields, so with no network even a blank form gets
            // only the connectivity message.
            if (!IOUtils.isInternetPresent(mContext)) {
                AppMsg.makeText(this, "Please check the internet connectivity !!!", AppMsg.STYLE_ALERT).show();
                return;
            }
            validateUser();
        }
    }

    /**
     * Reports only the first problem: with both fields blank, only the username message appears.
     * Values are not trimmed, so a single space counts as filled. doLogin runs only when both
     * fields are non-empty.
     */
    public void validateUser() {
        String userName = etUserName.getText().toString();
        String password = etPassword.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            AppMsg.makeText(this, "Username cannot be blank", AppMsg.STYLE_ALERT).show();
            return;
        } else if (TextUtils.isEmpty(password)) {
            AppMsg.makeText(this, "Password cannot be blank", AppMsg.STYLE_ALERT).show();
            return;
        } else {
            doLogin(userName, password, mContext, dbHelper);
        }
    }

    /**
     * Takes a context and a DBHelper from the caller, but each argument is used only when its
     * field is still null; once onCreate has run, both fields are already set.
     */
    public void doLogin(String userName, String password, Context mContext, DBHelper dbHelper) {

        if (this.mContext == null)
            this.mContext = mContext;

        if (this.dbHelper == null)
            this.dbHelper = dbHelper;

        // the password is hashed only when called from this screen
        if (this.mContext == LoginActivity.this) {
            try {
                // The value sent is getMD5EncodedString applied to the sha256 result of the typed
                // text, not the plain text.
                password = EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(password));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                password = "";
            }
        }

        if (this.mContext == LoginActivity.this) {
            IOUtils.startLoading(this.mContext, "Authenticating....User");
        }
        JSONObject loginObj = new JSONObject();
        try {
            loginObj.put("username", userName);
            loginObj.put("password", password);
            // The device id and stored Firebase token go with the credentials, read through
            // this.mContext so that a caller's context is used when it was the one supplied.
            loginObj.put("imei", IOUtils.getDeviceID(this.mContext));
            loginObj.put("token_id", FirebasePreference.getToken(this.mContext));

            // keep the password out of analytics and logs
            JSONObject logObj = new JSONObject(loginObj.toString());
            logObj.remove("password");

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, logObj.toString());
            DssApp.getFirebaseAnalytics().logEvent("login", bundle);

            IOUtils.writeLogs("LOGIN REQUEST JSON " + logObj.toString());
        } catch (JSONException e) {
            // Both handlers stop the indicator started above and print the stack trace.
            IOUtils.stopLoading();

            e.printStackTrace();
        } catch (Exception ex) {
            IOUtils.stopLoading();

            ex.printStackTrace();
        }
        // The response is delivered to listenerLogin; no reference to this request object is kept.
        new HttpVolleyRequest(this.mContext, loginObj, "https://dss.example/dss_service/webservice/login", listenerLogin);
    }

    /**
     * Callbacks for the login request. The two-argument success holds all the reply handling; the
     * one-argument success is empty.
     */
    MyListener listenerLogin = new MyListener() {
        @Override
        public void success(Object response) throws JSONException {
        }

        @Override
        public void failure(Object result) {
            // A non-null result shows "Unable to connect" and a null one shows "Server Error !!".
            // On this screen the indicator is also stopped; another activity context is finished
            // 2000 ms after the message appears.
            if (mContext == LoginActivity.this) {

                IOUtils.stopLoading();
                if (result != null) {
                    AppMsg.makeText((Activity) mContext, "Unable to connect", AppMsg.STYLE_ALERT).show();
                } else {
                    AppMsg.makeText((Activity) mContext, "Server Error !!", AppMsg.STYLE_ALERT).show();
                }
            } else {
                if (result != null) {
                    AppMsg.makeText((Activity) mContext, "Unable to connect", AppMsg.STYLE_ALERT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) mContext).finish();
                        }
                    },2000);

                } else {
                    AppMsg.makeText((Activity) mContext, "Server Error !!", AppMsg.STYLE_ALERT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) mContext).finish();
                        }
                    },2000);
                }
            }
        }

        @Override
        public void success(Object response, JSONObject error) throws JSONException {
            // The indicator is stopped only for this screen, matching doLogin, which starts it
            // only there.
            if (mContext == LoginActivity.this) {

                IOUtils.stopLoading();
            }

            if (response != null) {
                String respObj = response.toString();
                IOUtils.writeLogs("LOGIN Response JSON " + respObj);
                JSONObject object = null;
                object = new JSONObject(respObj);
                // getString throws JSONException when status or msg is absent, and this method
                // passes it on through its throws clause.
                String status = object.getString("status");
                // The match ignores letter case: "FAILED" stops here, while any other value, such
                // as "ok", goes on to parse the user.
                if (status.equalsIgnoreCase("failed")) {
                    if (mContext == LoginActivity.this) {
                        String msg = object.getString("msg");
                        AppMsg.makeText((Activity) mContext, msg, AppMsg.STYLE_ALERT).show();
                    } else {
                        String msg = object.getString("msg");
                        AppMsg.makeText((Activity) mContext, msg, AppMsg.STYLE_ALERT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((Activity) mContext).finish();
                            }
                        },2000);

                    }
                    return;
                }
                RecordUser obj = JsonParserUtil.getUserDetails(respObj);
                // If getUserDetails gives null, the method ends with no message and no navigation.
                if (obj != null) {

                    UserPreference.saveUserPrefs(mContext, obj, obj.getUsername());
                    // The audit version is saved as v1 here and as v2 just before navigation, so
                    // v2 is the last value written when the sync screen opens.
                    AuditPreference.saveAuditVersion(mContext, "v1");
                    // The Images and Database subfolders are created only when the DSS check
                    // returns true.
                    if (IOUtils.createDirIfNotExists("DSS")) {
                        IOUtils.createDirIfNotExists("DSS/Images");
                        IOUtils.createDirIfNotExists("DSS/Database");
                    }

                    if (IOUtils.createDirIfNotExists("DSS")) {
                        // Seeding runs only when the table has no rows, so a later login does not
                        // add the five names again.
                        if (ModelMasterDB.getModelMasterCount(dbHelper) == 0) {
                            for (int i = 0; i < model.length; i++) {
                                ModalMaster modalMaster = new ModalMaster();
                                modalMaster.setModelName(model[i]);
                                ModelMasterDB.addModel(modalMaster, dbHelper);
                            }
                        }
                    }
                    AuditPreference.saveAuditVersion(mContext, "v2");
                    gotoSyncScreen(mContext);
                }
            } else {
                // A null response shows the same message and writes the same log line in both
                // modes; only another activity context is then finished after 2000 ms.
                if (mContext == LoginActivity.this) {
                    AppMsg.makeText((Activity) mContext, "Server Error !!", AppMsg.STYLE_ALERT).show();
                    IOUtils.writeLogs("Server Error !!");
                } else {
                    AppMsg.makeText((Activity) mContext, "Server Error !!", AppMsg.STYLE_ALERT).show();
                    IOUtils.writeLogs("Server Error !!");

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) mContext).finish();
                        }
                    },2000);

                }
            }
        }
    };

    /**
     * Lets the user choose audit version v2 with a radio button before moving on to the sync
     * screen; does nothing while the activity is finishing.
     */
    private void showAuditVersionSelectionPopup() {
        if (!((Activity) mContext).isFinishing()) {
            //show dialog
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dailog_audit_version_selection);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Button btnNext = (Button) dialog.findViewById(R.id.btnNext);
            RadioButton rdbtnV1 = (RadioButton) dialog.findViewById(R.id.rdbtnV1);
            final RadioButton rdbtnV2 = (RadioButton) dialog.findViewById(R.id.rdbtnV2);
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Only v2 is ever saved here; if it is not checked, the stored audit
                        // version is left as it was.
                        if (rdbtnV2.isChecked())
                            AuditPreference.saveAuditVersion(mContext, "v2");
                        // Navigation runs before dismiss, and an exception from either is printed
                        // without dismissing the dialog.
                        gotoSyncScreen(mContext);
                        dialog.dismiss();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            dialog.show();
        }
    }

    /**
     * The body holds user_id from the saved user record and the password field, hashed the same
     * way as at login; listenerPassword receives the reply.
     */
    public void doChangePassword() {
        JSONObject loginObj = new JSONObject();
        try {
            loginObj.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            loginObj.put("password", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(etPassword.getText().toString())));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        new HttpVolleyRequest(mContext, loginObj, "https://dss.example/dss_service/webservice/changePassword", listenerPassword);
    }

    MyListener listenerPassword = new MyListener() {
        @Override
        public void success(Object response) {
            // A null response is ignored without any message.
            if (response == null) {
                return;
            }
            String respObj = response.toString();
            try {
                JSONObject object = new JSONObject(respObj);
                String status = object.getString("status");
                // The match ignores letter case; any other status, such as "failed", shows the
                // error dialog instead.
                if (status.equalsIgnoreCase("success")) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Password has been changed successfully")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    Toast.makeText(LoginActivity.this, "Password has been changed!", Toast.LENGTH_SHORT).show();
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else {
                    new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Sorry , Unable to change password")
                            .setCancelText("OK")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void failure(Object response) {
        }

        @Override
        public void success(Object response, JSONObject error) throws JSONException {

        }
    };

    /**
     * True when the text contains an @ anywhere, for example "a@"; nothing else about the address
     * is checked.
     */
    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    /**
     * Requires at least five characters: "abcd" gives false and "abcde" gives true.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    /**
     * Builds and shows a non-cancelable progress dialog only when none is held. A second call
     * while one is held does nothing, so the first message stays. Exceptions are printed.
     */
    public void showProgressDialog(Context context, String message) {

        try {

            if (null == pDialog) {
                pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                pDialog.setTitleText(message);
                pDialog.setCancelable(false);
                pDialog.show();

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * pDialog is reset to null even if it already was, so the next showProgressDialog builds a
     * fresh dialog.
     */
    public void hideProgressDialog() {

        try {
            if (null != pDialog) {
                pDialog.dismiss();
            }
            pDialog = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The JELLY_BEAN minimum matches finishAffinity, which exists only from that API level. Both
     * branches start SyncActivityFinal from the given context and then finish that activity's
     * affinity stack, so the context must be an Activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void gotoSyncScreen(Context mContext) {


        if (mContext == LoginActivity.this) {
            mContext.startActivity(new Intent(mContext, SyncActivityFinal.class));
            ((Activity) mContext).finishAffinity();

        } else {
            mContext.startActivity(new Intent(mContext, SyncActivityFinal.class));
            ((Activity) mContext).finishAffinity();

        }

    }

    /**
     * The dialog cannot be cancelled, so its OK button, which calls openSettingsApp for this
     * activity, is the only way to close it.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this, R.style.MaterialBaseTheme_Light_AlertDialog);
        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.messageperm);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openSettingsApp(LoginActivity.this);
            }
        });
        builder.show();

    }


}
