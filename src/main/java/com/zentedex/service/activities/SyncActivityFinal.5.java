package com.zentedex.service.activities;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.UserPreference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that pulls master and mapping data from the server. Every sync listener below reports
 * through the single status view imgTopicSync, so an error from any one of them shows on that same
 * view.
 */
public class SyncActivityFinal extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by all sync listeners. Each error path stops its animation and then marks it as
     * errored.
     */
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;


    /**
     * Optional extra dialog. The change-password success handler dismisses it only when it is not
     * null.
     */
    Dialog dialog;
    Context mContext;


    //listener...

    MyListener listenerTrainingMaster = new MyListener() {
        // Handles the training-master reply. When obj is null nothing happens: no message is shown
        // and the status view keeps its current state.
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    // getString and getInt throw JSONException when "status" or "count" is absent
                    // or count is not an integer. So even a SUCCESS reply without a usable count
                    // ends in the JSON error branch.
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    // Matching is exact and case-sensitive, so "success" falls to the default
                    // branch. The change-password listener instead compares ignoring case.
                    switch (status) {
                        case "SUCCESS":
                            // A new task is built for each reply and given the parsed reply, the
                            // original request and the reported count.
                            storeTrainingMaster task = new storeTrainingMaster(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            // status is always "FAILURE" here, so that word is what the user sees.
                            // This branch and the default one leave the status view's animation
                            // untouched; only the catch blocks and failure reset it.
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        // Left empty: this listener works only through the variant that also carries the request.
        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    /**
     * Same flow as the training-master listener, but a SUCCESS reply goes to
     * storeJobRoleParameterMap.
     */
    MyListener listenerJobRoleParameterMap = new MyListener() {
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            storeJobRoleParameterMap task = new storeJobRoleParameterMap(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    /**
     * Same flow as the training-master listener, but a SUCCESS reply goes to
     * storeJobRoleExperienceMap.
     */
    MyListener listenerJobRoleExperienceMap = new MyListener() {
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            storeJobRoleExperienceMap task = new storeJobRoleExperienceMap(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    /**
     * Same flow as the training-master listener, but a SUCCESS reply goes to
     * storeJobRoleTrainingMap.
     */
    MyListener listenerJobRoleTrainingMap = new MyListener() {
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            storeJobRoleTrainingMap task = new storeJobRoleTrainingMap(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }
    };

    /**
     * Same flow as the training-master listener, but a SUCCESS reply goes to
     * storeExperienceMaster.
     */
    MyListener listenerExperienceMaster = new MyListener() {
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            storeExperienceMaster task = new storeExperienceMaster(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    /**
     * Same flow as the training-master listener, but a SUCCESS reply goes to
     * storeDealerEmployeeMaster.
     */
    MyListener listenerDealerEmpMaster = new MyListener() {
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            storeDealerEmployeeMaster task = new storeDealerEmployeeMaster(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    /**
     * Same flow as the training-master listener, but a SUCCESS reply goes to
     * storeQualificationMaster.
     */
    MyListener listenerQualificationMaster = new MyListener() {
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            storeQualificationMaster task = new storeQualificationMaster(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    /**
     * Handles the password-change reply. It never touches the sync status view.
     */
    MyListener listenerChangePassword = new MyListener() {
        @Override
        public void success(Object obj) {

        }

        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {
            // A null reply does nothing, and failure below is empty, so a failed request shows
            // nothing from this listener.
            if (obj != null) {

                String result = obj.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    // Any letter case counts here, so "Success" or "success" takes this branch.
                    if (status.equalsIgnoreCase("SUCCESS")) {
                        // Update Preference ...
                        UserPreference.updateOTP(mContext, 0);

                        // show updated message....
                        SweetAlertDialog alertDialog = new SweetAlertDialog(SyncActivityFinal.this, SweetAlertDialog.SUCCESS_TYPE);
                        // The OTP value has already been set to 0 by this point. If "msg" is
                        // missing, getString throws, no dialog is shown, and the preference change
                        // still stays.
                        alertDialog.setTitleText(jsonObject.getString("msg"))
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Closes the outer dialog as well as this alert, so
                                        // confirming leaves neither on screen.
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    } else {
                        // show message....
                        SweetAlertDialog alertDialog = new SweetAlertDialog(SyncActivityFinal.this, SweetAlertDialog.ERROR_TYPE);
                        alertDialog.setTitleText("Sorry , Unable to change password , Try Again")
                                .setCancelText("OK")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    // JSON errors here are only logged; the user sees no dialog.
                    e.printStackTrace();
                }

            }
        }

        // Left empty, so a failed password-change request gives no feedback.
        @Override
        public void failure(Object obj) {

        }
    };


}
