/*
 * Collects an audit's average monthly service and PDI volumes and its ASD count, derives the daily
 * figures, and stores them as a ManpowerAuditSummary row in the local database. onCreate reads the
 * "uam" UserAuditMaster and "user" UserMaster extras. It loads any summary already saved for that
 * audit to prefill the fields and carry over its total score and weightage, and it locks inputs
 * once the audit is flagged complete. Text watchers keep each daily field equal to its monthly
 * value divided by 25. Next hands the figures to the job list screen. Save inserts or updates the
 * summary, and on success shows a dialog whose OK closes the screen.
 */
package com.zentedex.service.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.service.ManpowerAuditSummaryDB;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.service.AverageIncomeValues;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.preferences.UserPreference;

public class AuditManpowerHomeScreen extends DssBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Context mContext;
    @BindView(R.id.etServiceVolume)
    EditText etServiceVolume;
    @BindView(R.id.etDailyService)
    EditText etDailyService;
    @BindView(R.id.etPDIVolumne)
    EditText etPDIVolume;
    @BindView(R.id.etDailyPDI)
    EditText etDailyPDI;
    @BindView(R.id.etAsd)
    EditText etAsd;
    Button btnSave, btnNext;
    DBHelper dbHelper;
    /**
     * A required extra. Its ID keys the summary lookup, and its completion flag decides whether
     * inputs are locked and whether Save writes anything.
     */
    UserAuditMaster userAuditMaster;
    UserMaster userMaster;
    ManpowerAuditSummary manpowerAuditSummary;
    /**
     * These score strings start as "0" and are written into the summary on save. Only an existing
     * summary row replaces them.
     */
    String totalScore = "0";
    String totalDealerScore = "0";
    String totalAvailable = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;

        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        userAuditMaster = getIntent().getParcelableExtra("uam");
        userMaster = getIntent().getParcelableExtra("user");
        dbHelper = DBHelper.getInstance(mContext);
        manpowerAuditSummary = ManpowerAuditSummaryDB.getManpowerSummary(dbHelper, userAuditMaster.getID());
        // A null or empty flag leaves every field editable. Only "Y", in any case, disables the
        // monthly service, monthly PDI and ASD inputs.
        if (!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag())) {
            if (userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")) {
                etServiceVolume.setEnabled(false);
                etPDIVolume.setEnabled(false);
                etAsd.setEnabled(false);
            }
        }

        if (manpowerAuditSummary != null) {
            // The fields are filled before the watchers are added at the end of onCreate, so the
            // stored daily values appear as saved rather than recomputed from the monthly ones.
            try {
                etServiceVolume.setText(manpowerAuditSummary.getAvgMonthlyServiceVolume());
                etDailyService.setText(manpowerAuditSummary.getAvgDailyServiceVolume());

                etPDIVolume.setText(manpowerAuditSummary.getAvgMonthlyPDIVolume());
                etDailyPDI.setText(manpowerAuditSummary.getAvgDailyPDIVolume());
                etAsd.setText(manpowerAuditSummary.getNoOfAsd());

                // The saved scores are kept so that a later save writes them back instead of
                // resetting them to "0".
                totalScore = manpowerAuditSummary.getTotalScore();
                totalDealerScore = manpowerAuditSummary.getWeightage();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        etServiceVolume.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                try {
                    String value = s.toString();
                    // Clearing the monthly field clears the daily field. Input such as "." makes
                    // parseDouble throw; the exception is printed and the daily field keeps its
                    // old text.
                    if (!TextUtils.isEmpty(value)) {
                        etDailyService.setText(getCalculatedValue(value));
                    } else {
                        etDailyService.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        etPDIVolume.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                try {
                    String value = s.toString();
                    if (!TextUtils.isEmpty(value)) {
                        etDailyPDI.setText(getCalculatedValue(value));
                    } else {
                        etDailyPDI.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    // Monthly volume spread over 25 days.
    public String getCalculatedValue(String val) {
        // Example: "130" gives 5.2, returned as "5.2", and "100" gives 4.0, returned as "4". A
        // non-numeric string throws NumberFormatException to the caller.
        double value= Double.parseDouble(val) / 25;

        return formatNum(value);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_manpower_home_screen;
    }


    @Override
    public void onClick(View view) {

        // Next validates the input and opens the job list. Save inserts a new summary row, or
        // updates the one saved for this audit; on a completed audit it only closes the screen.
        switch (view.getId()) {
            case R.id.btnNext:
                validate();
                break;
            case R.id.btnSave:

                if (!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag()) && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")) {
                    finish();
                    break;
                }
                // Read again, as the job list may have saved the row and its scores since onCreate.
                manpowerAuditSummary = ManpowerAuditSummaryDB.getManpowerSummary(dbHelper, userAuditMaster.getID());
                if (manpowerAuditSummary == null) {
                    saveManpowerAudit();
                } else {
                    totalScore = manpowerAuditSummary.getTotalScore();
                    totalDealerScore = manpowerAuditSummary.getWeightage();
                    updateManpowerAudit();
                }
                break;
        }
    }

    /**
     * Only the two monthly volumes are required. The daily values and the ASD count are passed
     * exactly as typed, and may be empty.
     */
    public void validate() {
        String serviceVolume = etServiceVolume.getText().toString();
        String dailyService = etDailyService.getText().toString();
        String pdiVolume = etPDIVolume.getText().toString();
        String dailyPDI = etDailyPDI.getText().toString();
        String asd = etAsd.getText().toString();

        if (TextUtils.isEmpty(serviceVolume)) {
            showDailog("Service Volume Required");
        } else if (TextUtils.isEmpty(pdiVolume)) {
            showDailog("PDI Volumne Required");
        } else {

            AverageIncomeValues value = new AverageIncomeValues();
            value.setMonthlyServiceVolume(serviceVolume);
            value.setDailyService(dailyService);
            value.setPdiVolume(pdiVolume);
            value.setDailyPDI(dailyPDI);
            value.setNoOfAsd(asd);

            Intent intent = new Intent(AuditManpowerHomeScreen.this, AuditManpowerJobLIst2.class);
            // The job list receives the figures under "average" and the audit under "uam". It is
            // started for a result with request code 1.
            intent.putExtra("average", value);
            intent.putExtra("uam", userAuditMaster);

            startActivityForResult(intent, 1);
        }


    }

    /**
     * Save calls this directly without going through validate, so it repeats the required-field
     * check.
     */
    public void saveManpowerAudit() {
        String serviceVolume = etServiceVolume.getText().toString();
        String dailyService = etDailyService.getText().toString();
        String pdiVolume = etPDIVolume.getText().toString();
        String dailyPDI = etDailyPDI.getText().toString();

        if (TextUtils.isEmpty(serviceVolume)) {
            showDailog("Service Volume Required");
        } else if (TextUtils.isEmpty(pdiVolume)) {
            showDailog("PDI Volumne Required");
        } else {
            ManpowerAuditSummary summary = new ManpowerAuditSummary();
            summary.setUserAuditID(userAuditMaster.getID());
            // The new row links the audit ID, the auditee's server ID from the "user" extra, and
            // the creating user's ID. That extra must therefore be present.
            summary.setAuditeeID(userMaster.getServerID());
            summary.setAvgDailyServiceVolume(dailyService);
            summary.setAvgMonthlyServiceVolume(serviceVolume);
            summary.setAvgDailyPDIVolume(dailyPDI);
            summary.setAvgMonthlyPDIVolume(pdiVolume);
            summary.setNoOfAsd(etAsd.getText().toString());
            summary.setTotalScore(totalScore);
            summary.setWeightage(totalDealerScore);
            summary.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());

            long id = ManpowerAuditSummaryDB.addManpowerSummary(summary, dbHelper);
            // A nonzero id from addManpowerSummary shows the success dialog. Zero shows nothing
            // and leaves the screen open.
            if (id != 0) {
                showConfirmDailog("Audit Saved Successfully");
            }
        }
    }

    /**
     * Needs manpowerAuditSummary as Save reads it, that is, an already saved row. If the update
     * returns false, no message is shown.
     */
    public void updateManpowerAudit() {
        String serviceVolume = etServiceVolume.getText().toString();
        String dailyService = etDailyService.getText().toString();
        String pdiVolume = etPDIVolume.getText().toString();
        String dailyPDI = etDailyPDI.getText().toString();

        if (TextUtils.isEmpty(serviceVolume)) {
            showDailog("Service Volume Required");
        } else if (TextUtils.isEmpty(pdiVolume)) {
            showDailog("PDI Volumne Required");
        } else {

            // Edits the loaded object in place, so it keeps its keys and creator. Only updatedBy
            // is set to the current user.
            manpowerAuditSummary.setAvgDailyServiceVolume(dailyService);
            manpowerAuditSummary.setAvgMonthlyServiceVolume(serviceVolume);
            manpowerAuditSummary.setAvgDailyPDIVolume(dailyPDI);
            manpowerAuditSummary.setAvgMonthlyPDIVolume(pdiVolume);
            manpowerAuditSummary.setNoOfAsd(etAsd.getText().toString());
            manpowerAuditSummary.setTotalScore(totalScore);
            manpowerAuditSummary.setWeightage(totalDealerScore);
            manpowerAuditSummary.setUpdatedBy(UserPreference.getUserRecord(mContext).getUserID());


            boolean status = ManpowerAuditSummaryDB.updateAudit(manpowerAuditSummary, dbHelper);
            if (status) {
                showConfirmDailog("Audit Saved Successfully");
            }

        }
    }

    /**
     * Skipped while the activity is finishing. OK only dismisses the dialog, so the user stays on
     * the screen to correct the input.
     */
    private void showDailog(String value) {
        if (!((Activity) mContext).isFinishing()) {
            final SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alertDialog.setTitleText(value)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            alertDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * OK finishes the activity before dismissing the dialog, so every successful insert or update
     * ends the screen.
     */
    private void showConfirmDailog(String value) {
        if (!((Activity) mContext).isFinishing()) {
            final SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alertDialog.setTitleText(value)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            AuditManpowerHomeScreen.this.finish();
                            alertDialog.dismiss();
                        }
                    })
                    .show();
        }
   }

    /**
     * Whole values print with no decimal point, so 4.0 becomes "4", while 5.2 stays "5.2". The
     * check works by comparing the value with its truncation to long.
     */
    public static String formatNum(double d) {
        long l = (long)d;
        if (d == l) {
            return String.format("%d", l);
        } else {
            return String.format("%s", d);
        }
    }
}
