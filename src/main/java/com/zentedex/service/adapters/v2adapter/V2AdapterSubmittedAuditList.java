/*
 * Shows each saved audit as a card with the dealer, start date, weightage, audited score,
 * adherence percentage and remark. For every row it loads the matching V2UserAuditMaster and uses
 * it for two things: deciding whether the delete button appears, and passing it to the
 * question-list screen. Deleting goes through a confirmation dialog and then the deleteAudit
 * AsyncTask. That task deletes every attachment file of the audit's questions and truncates the
 * audit's database data in the background. Back on the main thread it broadcasts a local "delete"
 * message and hides the card. The rounding helpers print numbers with at most two decimals and
 * drop a trailing ".0".
 */
package com.zentedex.service.adapters.v2adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2QuestionList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class V2AdapterSubmittedAuditList extends RecyclerView.Adapter<V2AdapterSubmittedAuditList.Holder> {


    private static final String TAG = "AdapterDealerList";

    DBHelper dbHelper;
    Context mContext;
    ArrayList<SavedAudit> listSavedAudits;
    MapView mapView;
    GoogleMap map;


    public V2AdapterSubmittedAuditList(Context context, ArrayList<SavedAudit> listSavedAudits, DBHelper dbHelper) {
        mContext = context;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper = dbHelper;
    }

    /**
     * Returning the position makes every row its own view type, and RecyclerView pools recycled
     * holders by view type. A holder bound at one position is therefore not reused for a different
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public V2AdapterSubmittedAuditList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_submitted_audit_list, parent, false);
        return new V2AdapterSubmittedAuditList.Holder(v);
    }

    @Override
    public void onBindViewHolder(final V2AdapterSubmittedAuditList.Holder holder, int position) {

        SavedAudit savedAudit = listSavedAudits.get(position);

        // This database lookup runs on the main thread on every bind. The result can be null, and
        // the visibility check below allows for that.
        final V2UserAuditMaster userAuditMaster = V2UserAuditMasterDB.getV2Records(dbHelper, savedAudit.getID());

        // A null or empty weightage string counts as 0. A non-numeric string makes
        // Double.parseDouble throw NumberFormatException, and the same holds for the score below.
        double weightage = 0.0;
        if (!TextUtils.isEmpty(savedAudit.getWeightage())) {
            weightage = Double.parseDouble(savedAudit.getWeightage());
        }

        double auditScore = 0.0;
        if (!TextUtils.isEmpty(savedAudit.getAuditedScore())) {
            auditScore = Double.parseDouble(savedAudit.getAuditedScore());
        }


        holder.txtDealerName.setText(savedAudit.getDealerName() + " " + savedAudit.getLastName() + " (" + savedAudit.getCode() + ")");
        holder.txtAuditStarted.setText(DateTimeUtil.getStandardAppFormat(savedAudit.getAuditStartedDate()));
        holder.txtAuditWeightage.setText(getRoundOff(weightage));
        holder.txtAuditedScore.setText(getRoundOff(auditScore));
        // The score is the first argument and the weightage the second. For example, a score of
        // 7.5 against a weightage of 10 shows "75 %".
        holder.txtAdherence.setText(getAdherence(auditScore, weightage) + " %");
        holder.txtAuditRemark.setText(savedAudit.getRemark());


        // Only synced audits can be removed
        if (userAuditMaster != null && userAuditMaster.getSyncStatus() != null) {
            // The comparison ignores case, so "y" also shows the button. Any other status, a null
            // status or a null audit master hides it.
            if (userAuditMaster.getSyncStatus().equalsIgnoreCase("Y")) {
                holder.btnDeleteAudit.setVisibility(View.VISIBLE);
            } else {
                holder.btnDeleteAudit.setVisibility(View.GONE);
            }
        } else {
            holder.btnDeleteAudit.setVisibility(View.GONE);
        }

        holder.btnViewAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The user record is looked up at click time, not at bind time. It is sent with
                // the audit master as intent extras, with IsCategory set to false.
                UserMaster userMaster = UserMasterDB.getAuditUser(dbHelper, userAuditMaster);


                mContext.startActivity(new Intent(mContext, V2QuestionList.class)
                        .putExtra("user", userMaster)
                        .putExtra("audit", userAuditMaster)
                        .putExtra("IsCategory", false)
                );

            }
        });


        holder.btnDeleteAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is passed along so the task can hide this row's card once the
                // deletion has finished.
                showRemoveDialog(userAuditMaster, holder);
            }
        });

    }

    private void showRemoveDialog(final V2UserAuditMaster userAuditMaster, final Holder holder) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Remove Audit");
        builder.setMessage("Are you sure , you want to remove this audit");
        builder.setPositiveButton("Yes I want to", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                new deleteAudit(userAuditMaster, holder).execute();

            }
        });
        builder.setNegativeButton("Not now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }


    /**
     * Replaces the list reference without copying it, then redraws every row.
     */
    public void refresh(ArrayList<SavedAudit> listSavedAudits) {
        this.listSavedAudits = listSavedAudits;
        notifyDataSetChanged();
    }


    /**
     * The attachment field holds file names separated by commas. For example, "a.jpg,b.jpg" gives
     * ["a.jpg", "b.jpg"] and "a.jpg" gives ["a.jpg"]; null or empty gives an empty list. Names are
     * not trimmed, so "a.jpg, b.jpg" keeps " b.jpg" with its leading space. The comma case returns
     * a fixed-size list from Arrays.asList.
     */
    public List<String> getImagePathList(V2UserAuditQuestionMaster questionMaster) {
        String filePath = questionMaster.getAttachment();

        List<String> pathList = new ArrayList<>();

        if (!TextUtils.isEmpty(filePath)) {
            if (filePath.contains(",")) {
                pathList = Arrays.asList(filePath.split(","));
            } else {
                pathList.add(filePath);
            }

        }

        return pathList;
    }


    /**
     * Looks up the card's views once, when the holder is created.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        TextView txtDealerName;
        TextView txtAuditStarted;
        TextView txtAuditWeightage;
        TextView txtAuditedScore;
        TextView txtAdherence;
        TextView txtAuditRemark;

        Button btnViewAudit;
        Button btnLocation;
        Button btnDeleteAudit;

        CardView cardView;


        public Holder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            txtDealerName = (TextView) itemView.findViewById(R.id.lblDealerName);
            txtAuditStarted= (TextView) itemView.findViewById(R.id.txtAuditStarted);
            txtAuditWeightage= (TextView) itemView.findViewById(R.id.txtAuditWeightage);
            txtAuditedScore= (TextView) itemView.findViewById(R.id.txtAuditedScore);
            txtAdherence= (TextView) itemView.findViewById(R.id.txtAuditAdherence);
            txtAuditRemark= (TextView) itemView.findViewById(R.id.txtAuditRemark);

            btnViewAudit= (Button) itemView.findViewById(R.id.btnViewAudit);
            btnLocation= (Button) itemView.findViewById(R.id.btnViewLocation);
            // The location button is hidden in every row.
            btnLocation.setVisibility(View.GONE);

            btnDeleteAudit= (Button) itemView.findViewById(R.id.btnDeleteAudit);


            cardView = (CardView) itemView.findViewById(R.id.userList);


        }
    }

    /**
     * Sends a local broadcast with action "custom-event-name" and extra message "delete". Only
     * receivers registered with LocalBroadcastManager for that action get it.
     */
    private void sendMessage() {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        // You can also include some extra data.
        intent.putExtra("message", "delete");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }


    /**
     * onPreExecute shows a loading indicator. doInBackground removes the files and the database
     * data off the main thread. onPostExecute notifies listeners, hides the row and stops the
     * indicator.
     */
    class deleteAudit extends AsyncTask<Void, Void, Void> {

        V2UserAuditMaster userAuditMaster;
        V2AdapterSubmittedAuditList.Holder holder;

        public deleteAudit(V2UserAuditMaster userAuditMaster, V2AdapterSubmittedAuditList.Holder holder) {

            this.userAuditMaster = userAuditMaster;
            this.holder = holder;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            IOUtils.startLoading(mContext, "Removing Audit Please wait ...");
        }


        @Override
        protected Void doInBackground(Void... params) {


            // Collects every question record of the audit by its uam id, so that each question's
            // attachments can be found.
            List<V2UserAuditQuestionMaster> list = V2UserAuditQuestionMasterDB.getAllV2UserAuditQuestionMasterByUserAuditId(dbHelper, userAuditMaster.getUamId());

            for (V2UserAuditQuestionMaster questionMaster : list) {


                List<String> pathList = getImagePathList(questionMaster);

                if (pathList != null && pathList.size() != 0) {

                    for (int j = 0; j < pathList.size(); j++) {
                        try {

                            String filePath = pathList.get(j);

                            // Each name is resolved under Const.ROOT_DIRECTORY + "/DSS/Images/".
                            // Up to three deletes are tried, each only if the file still exists.
                            // The first uses the path as given, the second its canonical form, and
                            // the third Context.deleteFile with the bare name, which targets the
                            // app's private files directory.
                            File file = new File(Const.ROOT_DIRECTORY + "/DSS/Images/" + filePath);
                            file.delete();
                            if (file.exists()) {
                                file.getCanonicalFile().delete();
                                if (file.exists()) {
                                    mContext.deleteFile(file.getName());
                                }
                            }

                        } catch (IOException e) {
                            // Only getCanonicalFile throws IOException here. The failure is logged
                            // and the loop moves on to the next path.
                            e.printStackTrace();
                            Log.e("File Deletion Status", "File not deleted");
                        }
                    }

                }

            }

            // Runs after the file loop even if some files could not be deleted.
            V2UserAuditMasterDB.truncateUserAuditData(userAuditMaster, dbHelper);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The card is hidden, but the entry stays in listSavedAudits, so item count and
            // positions do not change.
            sendMessage();
            holder.cardView.setVisibility(View.GONE);
            IOUtils.stopLoading();
        }
    }


    /**
     * Computes the ratio as a percentage rounded to two decimals. For example, 2 of 3 gives
     * 66.666…, then Math.round(6666.67) = 6667, then 66.67, shown as "66.67". A zero weightage
     * gives "0" instead of dividing by zero.
     */
    public String getAdherence(double originalScore, double totalObtainedScore) {
        double getVal = totalObtainedScore == 0 ? 0 : originalScore / totalObtainedScore;
        getVal = getVal * 100;

        getVal = Math.round(getVal * 100);
        return formatNum(Double.valueOf(String.valueOf(getVal / 100)));
    }


    /**
     * Rounds to two decimals. For example, 12.345 becomes 1234.5, rounds to 1235 and gives
     * "12.35"; 5.0 gives "5".
     */
    public String getRoundOff(double totalObtainedScore) {

        totalObtainedScore = Math.round(totalObtainedScore * 100);
        return formatNum(Double.valueOf(String.valueOf(totalObtainedScore / 100)));
    }


    /**
     * Whole values print without a fraction, so 10.0 becomes "10". Other values use Double's
     * string form, which switches to E notation below 0.001 or from 10^7 upwards, for example
     * "5.0E-4".
     */
    public static String formatNum(double value) {
        if (value == (long) value) {
            return String.format("%d", (long) value);
        } else {
            return String.format("%s", value);
        }
    }
}
