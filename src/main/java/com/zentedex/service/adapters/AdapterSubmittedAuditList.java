/*
 * Lists submitted audits as RecyclerView cards with the same weightage, score and adherence
 * figures as the saved list plus a remark, and offers view, location and remove actions on each
 * row. Each bind loads the audit's UserAuditMaster from the database. That object decides whether
 * the card and the remove button are shown, and it is what all three click handlers act on.
 * Removal passes through a confirmation dialog into the deleteAudit task, which deletes the image
 * attachments of every question of the audit in the background, then clears the audit's stored
 * data, and back on the UI thread broadcasts a local delete message and hides the card.
 */
package com.zentedex.service.adapters;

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
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.zentedex.service.R;
import com.zentedex.service.activities.AuditCategoryList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.fragments.MapsActivity;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterSubmittedAuditList extends RecyclerView.Adapter<AdapterSubmittedAuditList.Holder> {

    private static final String TAG = "AdapterDealerList";

    Context mContext;
    ArrayList<SavedAudit> listSavedAudits;

    DBHelper dbHelper;

    GoogleMap map;
    MapView mapView;

    public AdapterSubmittedAuditList(Context context,
                                     ArrayList<SavedAudit> listSavedAudits, DBHelper dbHelper) {
        this.mContext = context;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper = dbHelper;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext).
                inflate(R.layout.item_submitted_audit_list, parent, false);

        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder viewHolder, int i) {
        final SavedAudit record = listSavedAudits.get(i);
        // Loaded on every bind and captured by all three click handlers, so they act on the audit
        // as it was when the row was bound; it can be null.
        final UserAuditMaster userAuditMaster = UserAuditMasterDB.getRecords(dbHelper, record.getID());

        // A null option score leaves the record's own weightage and score as the totals.
        SavedAudit parentAudit = UserAuditMasterDB.getOptionScore(dbHelper,record.getID());

        double weightage=0;
        double auditedWeightage=0;
        // Empty or null figures count as 0; a non-numeric one makes parseDouble throw
        // NumberFormatException.
        if(!TextUtils.isEmpty(record.getWeightage())){
            weightage = Double.parseDouble(record.getWeightage());
        }

        if(!TextUtils.isEmpty(record.getAuditedScore())){
            auditedWeightage = Double.parseDouble(record.getAuditedScore());
        }

        // For example, 40 and 30 on the record plus 20 and 15 on the option score give a weightage
        // of 60 and a score of 45.
        if(parentAudit!= null){
            if(!TextUtils.isEmpty(parentAudit.getWeightage())){
                weightage = weightage + Double.parseDouble(parentAudit.getWeightage());
            }
            if(!TextUtils.isEmpty(parentAudit.getAuditedScore())){
                auditedWeightage = auditedWeightage + Double.parseDouble(parentAudit.getAuditedScore());
            }
        }

        viewHolder.txtDealerName.setText(record.getDealerName()
                +" "+record.getLastName()+ " (" +record.getCode()+")");
        viewHolder.txtAuditStarted
                .setText(DateTimeUtil.getStandardAppFormat
                        (record.getAuditStartedDate()));

        viewHolder.txtAuditWeightage.setText(getRoundOff(weightage));

        viewHolder.txtAuditedScore.setText(getRoundOff(auditedWeightage));

        // The score goes first and the weightage second, so 45 and 60 give an adherence of 75.
        String adh = getAdherence(auditedWeightage,weightage);
        viewHolder.txtAdherence.setText(adh);

        viewHolder.txtRemark.setText(record.getRemark());
        // A removed audit's row stays in the list, hidden; any other audit is shown.
        viewHolder.cardView.setVisibility(userAuditMaster != null ? View.VISIBLE : View.GONE);

        // Removal is offered only for an audit whose sync status equals Y, ignoring case; any
        // other status hides the button.
        if(userAuditMaster!= null && userAuditMaster.getSyncStatus()
                .equalsIgnoreCase("Y")){
            viewHolder.btnDeleteAudit.setVisibility(View.VISIBLE);
        }else{
            viewHolder.btnDeleteAudit.setVisibility(View.GONE);
        }

        viewHolder.btnViewAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The user is looked up at click time from the audit captured when the row was
                // bound.
                UserMaster userMaster= UserMasterDB.getAuditUser(dbHelper,userAuditMaster);

                mContext.startActivity(new Intent(mContext,AuditCategoryList.class)
                        .putExtra("user",userMaster)
                        .putExtra("userAuditMaster",userAuditMaster));
            }
        });

        viewHolder.btnDeleteAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemoveDialog(userAuditMaster,viewHolder);
            }
        });


        viewHolder.btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The internet check comes first. MapsActivity then opens only for an existing
                // audit with both latitude and longitude non-empty, and each failed check shows
                // its own short toast.
                if (IOUtils.isInternetPresent(mContext))
                {
                    if (userAuditMaster != null) {
                        if (!TextUtils.isEmpty(userAuditMaster.getLatitude())
                                && !TextUtils.isEmpty(userAuditMaster.getLongitude())) {

                            UserMaster userMaster = UserMasterDB.getAuditUser(dbHelper, userAuditMaster);

                            mContext.startActivity(
                                    new Intent(mContext, MapsActivity.class)
                                            .putExtra("userAudit", userAuditMaster)
                                            .putExtra("user", userMaster));
                        }
                        else {
                            Toast.makeText(mContext,"Sorry Location not available !!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext,"Sorry Location not available !!", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(mContext,"To view location , internet connection is mandatory", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Both buttons dismiss the dialog, and only the positive one starts deletion. The audit and
     * holder are passed on so the task removes that audit and hides that card.
     */
    private void showRemoveDialog(final UserAuditMaster userAuditMaster, final Holder holder) {
        AlertDialog.Builder alertDialogBuilder= new AlertDialog.Builder(mContext);
        // set title
        alertDialogBuilder.setTitle("Remove Audit");
        // set dialog message
        alertDialogBuilder.setMessage("Are you sure , you want to remove this audit");
        alertDialogBuilder
                .setPositiveButton("Yes I want to",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {

                        dialog.dismiss();
                        // Each confirmation creates a new task, since an AsyncTask instance can
                        // only be executed once.
                        new deleteAudit(userAuditMaster,holder).execute();
                    }
                })
                .setNegativeButton("Not now",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }
    /**
     * Runs the removal in three phases: the loading indicator on the UI thread, file and database
     * deletion in the background, then the broadcast, the card hiding and the indicator removal
     * back on the UI thread.
     */
    class deleteAudit extends AsyncTask<Void, Void, Void>{
        UserAuditMaster userAuditMaster;
        Holder holder;
        public deleteAudit(UserAuditMaster userAuditMaster, Holder holder) {
            this.userAuditMaster=userAuditMaster;
            this.holder= holder;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Shown before the background work starts and dismissed in onPostExecute.
            IOUtils.startLoading(mContext, "Removing Audit Please wait ...");
        }
        @Override
        protected Void doInBackground(Void... voids) {

            // The question rows are read before the audit data is cleared, because the image file
            // names come from their attachment field.
            List<UserAuditQuestionTopicMap> questionTopicMapList = UserAuditQuestionTopicMapDB.getALlQuestion(dbHelper,userAuditMaster.getID());

            for(UserAuditQuestionTopicMap questionTopicMap :questionTopicMapList) {
                List<String> mFileList = getImagePathList(questionTopicMap);

                // A question without an attachment yields an empty list and is skipped.
                if( mFileList != null && mFileList.size() !=0 ) {
                    for (int k = 0; k < mFileList.size(); k++) {
                        try {
                            // Each name is used exactly as stored, without trimming, under the
                            // DSS/Images folder of Const.ROOT_DIRECTORY.
                            File file = new File(Const.ROOT_DIRECTORY +
                                    "/DSS/Images/" + mFileList.get(k));

                            // Deletion is tried in up to three ways: the plain path, then its
                            // canonical form if the file still exists, then Context.deleteFile by
                            // bare name, which acts on the app's private files directory.
                            file.delete();
                            if (file.exists()) {
                                file.getCanonicalFile().delete();

                                if (file.exists()) {
                                    mContext.deleteFile(file.getName());
                                }
                            }
                        }
                        catch (IOException e) {
                            // A failure to resolve the canonical path is logged and the loop moves
                            // on to the next file, so one bad path does not stop the removal.
                            e.printStackTrace();
                            Log.e("File Deletion Status", "File not deleted");
                        }
                    }

                }
            }
            // Runs after every image deletion has been attempted, whether or not each one
            // succeeded.
            UserAuditMasterDB.truncateUserAuditData(userAuditMaster,dbHelper);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Receivers registered for custom-event-name hear of the deletion; the adapter's list
            // is not changed here, and the row is only hidden.
            sendMessage();
            // Hides the card at once; a later bind recomputes its visibility from the audit
            // lookup.
            holder.cardView.setVisibility(View.GONE);
            IOUtils.stopLoading();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same row.
        return position;
    }

    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        CardView cardView;
        TextView txtDealerName,txtAuditStarted,txtAuditWeightage,txtAuditedScore,txtAdherence,txtRemark;
        Button btnViewAudit,btnLocation,btnDeleteAudit;

        public Holder(View view) {
            super(view);
            this.itemView = view;
            txtDealerName = itemView.findViewById(R.id.lblDealerName);
            txtAuditStarted = itemView.findViewById(R.id.txtAuditStarted);
            txtAuditWeightage = itemView.findViewById(R.id.txtAuditWeightage);
            txtAuditedScore = itemView.findViewById(R.id.txtAuditedScore);
            txtAdherence = itemView.findViewById(R.id.txtAuditAdherence);
            btnViewAudit = itemView.findViewById(R.id.btnViewAudit);
            btnLocation = itemView.findViewById(R.id.btnViewLocation);
            btnDeleteAudit = itemView.findViewById(R.id.btnDeleteAudit);
            cardView= itemView.findViewById(R.id.userList);
            txtRemark=itemView.findViewById(R.id.txtAuditRemark);
        }
    }

    public void refresh(ArrayList<SavedAudit> listSavedAudits) {
        // Keeps the caller's list itself instead of copying it, then redraws every row.
        this.listSavedAudits = listSavedAudits;
        notifyDataSetChanged();
    }

    /**
     * Splits the comma-separated attachment into file names, e.g. a.jpg,b.jpg gives two entries. A
     * value without a comma gives one entry, and an empty or null value gives an empty list. The
     * split result is fixed-size, so callers cannot add to it.
     */
    public List<String> getImagePathList(UserAuditQuestionTopicMap question) {
        List<String> mFileList = new ArrayList<>();
        String imagePath = question.getAttachment();

        if (!TextUtils.isEmpty(imagePath)) {
            if (imagePath.contains(",")) {
                String images[] = imagePath.split(",");
                mFileList = Arrays.asList(images);
            }
            else {
                mFileList.add(imagePath);
            }
        }
        return mFileList;
    }

    /*
    * Message For Broadcasting
    * */
    private void sendMessage() {
        Log.d("sender", "Broadcasting message");
        // The action string and the message extra must match what the receiving side registers and
        // reads.
        Intent intent = new Intent("custom-event-name");
        intent.putExtra("message", "delete");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Gives the first argument as a percentage of the second, rounded to two decimals, or 0 when
     * the second is 0; e.g. 45 and 60 give 75.
     */
    public  String getAdherence(double weightage, double auditedWeightage) {
        double myadh;String adh;
        myadh=auditedWeightage == 0 ? 0 : (weightage/auditedWeightage)*100;
        myadh=Math.round(( myadh * 100.0 )); // round off to 2 decimal
        myadh=((myadh/100));
        adh=formatNum(new Double(myadh));

        return adh;
    }

    /**
     * Rounds to two decimals by scaling by 100, e.g. 7.456 becomes 745.6, rounds to 746 and prints
     * as 7.46.
     */
    public  String getRoundOff(double value) {
        double myadh;String adh;
        myadh= value;
        myadh=Math.round(( myadh * 100.0 )); // round off to 2 decimal
        myadh=((myadh/100));
        adh=formatNum(new Double(myadh));

        return adh;
    }
    /**
     * A whole value prints without a fraction, e.g. 60.0 as 60; any other value prints through
     * Double's own text form.
     */
    public static String formatNum(double value) {
        long longValue = (long) value;
        if(value == longValue) {
            // integral value
            return String.format("%d",longValue);
        } else {
            return String.format("%s",value);
        }
    }
}
