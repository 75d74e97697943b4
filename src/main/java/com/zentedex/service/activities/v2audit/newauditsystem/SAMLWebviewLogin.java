/*
 * Runs a web sign-in inside a WebView and turns its result into an app login. onCreate clears
 * cookies, enables JavaScript, registers WebviewInterface as Mobile and loads the portal page.
 * After each page finishes, it injects a GetResponse function that forwards its argument to
 * Mobile.Display. Display parses that string as JSON and posts it to the samlLogin service, and
 * listernerSAMLLogin reads the reply. A true flag yields a username and password for
 * LoginActivity.doLogin; a false flag shows the server message and closes the screen after two
 * seconds.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.activities.LoginActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.SAMLWebviewLoginModel;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SAMLWebviewLogin extends AppCompatActivity {
    WebView samlWebview;
    String webViewUrl = "https://www.portal.example/dss/mobilepage/webview";
    /**
     * Defines a page-level GetResponse(data) that calls Display on the object registered as
     * Mobile, so page script can hand data to the app.
     */
    String JavascriptFunction = "function GetResponse(data){Mobile.Display(data);};";
    String JavascriptFunctionNext = "javascript:function GetResponse(data){Mobile.Display(data);};";
    private String TAG = "";
    private Context mContext;
    DBHelper dbHelper;

    /**
     * Handles the samlLogin reply; both non-empty callbacks stop the loading indicator before
     * anything else.
     */
    MyListener listernerSAMLLogin = new MyListener() {
        @Override
        public void success(Object result, JSONObject jsonObject) throws JSONException {
            IOUtils.stopLoading();
            if (result != null) {
                String response = result.toString();
                // The response carries the login credentials, so its body is not logged
                IOUtils.writeLogs("SAML LOGIN Response received");
                JSONObject jobj = new JSONObject(response);
                jobj.getString("status");
                boolean flag = jobj.getBoolean("flag");
                // A false flag takes the else branch and shows the msg field; a missing flag key
                // throws JSONException out of this method.
                if (flag != false) {
                    SAMLWebviewLoginModel samlWebviewLoginModel = JsonParserUtil.parseSAMLLoginResponse(response);
                    if (samlWebviewLoginModel != null) {
                        String username = samlWebviewLoginModel.getUsername();
                        String password = samlWebviewLoginModel.getPassword();
                        // The credentials go to doLogin on a new LoginActivity instance, together
                        // with this activity's context and database helper.
                        LoginActivity loginActivity = new LoginActivity();
                        loginActivity.doLogin(username, password, mContext, dbHelper);
                    }
                } else {
                    String message = jobj.getString("msg");
                    AppMsg.makeText(SAMLWebviewLogin.this, message, AppMsg.STYLE_ALERT).show();
                    // Waiting 2000 ms keeps the alert on screen before the activity closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }

            } else {
                // A null result shows an alert but, unlike the false-flag case, leaves the screen
                // open.
                AppMsg.makeText(SAMLWebviewLogin.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
                IOUtils.writeLogs("Server Error !!");
            }
        }

        @Override
        public void success(Object result) throws JSONException {

        }

        @Override
        public void failure(Object error) {
            IOUtils.stopLoading();
            IOUtils.showErrorMessage(mContext, "Server Error");
        }
    };

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samlwebview_login);

        mContext = this;
        samlWebview = (WebView) findViewById(R.id.samlWebview);
        /*Remove old cookies*/
        dbHelper = DBHelper.getInstance(mContext);
        // Clearing every cookie keeps an earlier web session from carrying into this sign-in. API
        // 21 and later use the asynchronous call with a callback; older releases use the
        // synchronous one.
        CookieManager cm = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    Log.d(TAG, "Cookie removed: " + value);
                }
            });
        } else {
            cm.removeAllCookie();
        }

        // JavaScript must be on for both the injected function and the Mobile bridge to run.
        samlWebview.getSettings().setJavaScriptEnabled(true);
        samlWebview.setWebChromeClient(new WebChromeClient());
        WebviewInterface webviewInterface = new WebviewInterface();
        // The name Mobile must match the object the injected script calls.
        samlWebview.addJavascriptInterface(webviewInterface, "Mobile");


        System.out.println(webViewUrl);
        samlWebview.loadUrl(webViewUrl);

        samlWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injected after every finished page, since navigation discards page scripts.
                // evaluateJavascript needs API 19, and the NewApi suppression on onCreate silences
                // the lint check for it.
                view.evaluateJavascript(JavascriptFunction, null);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Defers to the default WebViewClient handling, which cancels the load on a
                // certificate error.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    public class WebviewInterface {

        /**
         * Called from page script through the bridge, on a thread other than the UI thread. Input
         * that is not valid JSON is printed and dropped, and no request is sent. A missing msg key
         * throws only after the request has been made, and the catch below absorbs it.
         */
        @JavascriptInterface
        public void Display(String value) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                postSAMLLoginToken(jsonObject);
                System.out.println("value234: " + jsonObject.getString("msg"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the page's JSON object unchanged, the samlLogin address and listernerSAMLLogin to
     * HttpVolleyRequest; that listener handles the reply.
     */
    private void postSAMLLoginToken(JSONObject samlLogin) {

        new HttpVolleyRequest(mContext, samlLogin, "https://portal.example/dss_service/webservice/samlLogin",
                listernerSAMLLogin);
    }

    public void showWarningMessage(String message) {
        // Shows a warning dialog titled with message, whose OK button only dismisses it.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(message);
        sweetAlertDialog.setConfirmText("OK");
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }
}
