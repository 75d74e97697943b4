/*
 * Shows submitted audits as RecyclerView rows, with the same weightage, score and adherence text
 * as the saved-audit list plus a remark. Each row has buttons to open the audit's categories, its
 * composite score or its action plan in other activities. Every bind loads the row's
 * V2UserAuditMaster through dbHelper, and the delete button appears only when that record exists
 * with sync status Y. Deleting goes through a confirmation dialog and then the deleteAudit task,
 * which clears the audit's stored data off the main thread, sends a local broadcast, and removes
 * the record from the shared list before redrawing. getImagePathList separately splits a topic
 * map's comma-joined attachment paths.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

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
import com.zentedex.service.activities.v2audit.newauditsystem.V2AuditCategoryList;
import com.zentedex.service.activities.v2audit.newauditsystem.V2CompositeScoreActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewActionPlanActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class V2AdapterNewSubmittedAuditList extends RecyclerView.Adapter<V2AdapterNewSubmittedAuditList.Holder> {

    private static final String TAG = "AdapterDealerList";
    Context mContext;
    /**
     * The caller's list itself, not a copy, so both removal after a delete and refresh act on what
     * the caller holds or passes.
     */
    ArrayList<SavedAudit> listSavedAudits;
    DBHelper dbHelper;
    /**
     * Shared by every row and forwarded unchanged to the composite-score screen.
     */
    V2AuditMaster auditMaster;
    MapView mapView;
    GoogleMap map;

    public V2AdapterNewSubmittedAuditList(Context mContext, ArrayList<SavedAudit> listSavedAudits, V2AuditMaster auditMaster, DBHelper dbHelper) {
        this.mContext = mContext;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper = dbHelper;
        this.auditMaster = auditMaster;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_new_submitted_audit_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {

        final SavedAudit record = listSavedAudits.get(position);
        // Queried on the main thread on every bind, and may be null. The delete check below allows
        // for null, while the view-audit tap passes the value on as it is.
        final V2UserAuditMaster userAuditMaster = V2UserAuditMasterDB.getV2Records(dbHelper, record.getID());
        double audited = 0.0;
        double weightage = 0.0;
        // Blank weightage or score strings count as 0. Non-numeric text throws
        // NumberFormatException during binding.
        if (!TextUtils.isEmpty(record.getWeightage()))
            weightage = Double.parseDouble(record.getWeightage());
        if (!TextUtils.isEmpty(record.getAuditedScore()))
            audited = Double.parseDouble(record.getAuditedScore());

        holder.txtDealerName.setText(record.getDealerName() + " " + record.getLastName() + " (" + record.getCode() + ")");
        holder.txtAuditStarted.setText(DateTimeUtil.getStandardAppFormat(record.getAuditStartedDate()));
        holder.txtAuditWeightage.setText(getRoundOff(String.valueOf(weightage)));
        holder.txtAuditedScore.setText(getRoundOff(String.valueOf(audited)));
        holder.txtAdherence.setText(getRoundOff(getAdherence(audited, weightage)) + " %");
        holder.txtAuditRemark.setText(record.getRemark());


        // Deletion is offered only for audits whose master record exists and is marked synced
        // ("Y", in any case). Unsynced or missing ones hide the button, and the else branch also
        // resets recycled rows.
        if (userAuditMaster != null && userAuditMaster.getSyncStatus().equalsIgnoreCase("Y")) {
            holder.btnDeleteAudit.setVisibility(View.VISIBLE);
        } else {
            holder.btnDeleteAudit.setVisibility(View.GONE);
        }

        // Only the exact value "Y" marks a cross audit. Any other value shows Normal Audit, and a
        // null flag throws.
        if (record.getIs_cross_audit().equals("Y")){
            holder.lblIsCrossAudit.setText("Cross Audit");
            holder.lblIsCrossAudit.setTextColor(mContext.getResources().getColor(R.color.bootstrapbuttondanger));
        }else{
            holder.lblIsCrossAudit.setText("Normal Audit");
            holder.lblIsCrossAudit.setTextColor(mContext.getResources().getColor(R.color.bootstrapbuttonsuccess));
        }

        holder.btnViewAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserMaster user = UserMasterDB.getAuditUser(dbHelper, userAuditMaster);
                mContext.startActivity(new Intent(mContext, V2AuditCategoryList.class)
                        .putExtra("user", user)
                        .putExtra("userAuditMaster", userAuditMaster));
            }
        });
        holder.btnViewCompositeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole SavedAudit and the adapter-wide auditMaster go as extras, which
                // putExtra accepts only because both types are Serializable or Parcelable.
                mContext.startActivity(new Intent(mContext, V2CompositeScoreActivity.class)
                        .putExtra("record", record)
                        .putExtra("auditMaster", auditMaster));
            }
        });
        holder.btnDeleteAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is passed along so its row can be removed once the delete finishes.
                showRemoveDialog(userAuditMaster, record);

            }
        });
        holder.btnViewActionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other buttons, this one sends only the SavedAudit, plus an
                // isSubmitted flag set to true.
                mContext.startActivity(new Intent(mContext, V2NewActionPlanActivity.class)
                        .putExtra("record",record).putExtra("isSubmitted",true));
            }
        });
    }

    /**
     * Nothing is deleted unless the user confirms. Choosing "Not now", or dismissing the dialog,
     * leaves the audit and the list untouched.
     */
    private void showRemoveDialog(final V2UserAuditMaster userAuditMaster, final SavedAudit record) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Remove Audit");
        builder.setMessage("Are you sure , you want to remove this audit");
        builder.setPositiveButton("Yes I want to", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                // A new task is built for each confirmation, because an AsyncTask instance can be
                // executed only once.
                new deleteAudit(userAuditMaster, record).execute();
            }
        });
        builder.setNegativeButton("Not now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Runs the delete in three phases: onPreExecute shows a loading indicator on the main thread,
     * doInBackground clears the stored audit data on a worker thread, and onPostExecute updates
     * listeners, the list and the view back on the main thread.
     */
    class deleteAudit extends AsyncTask<Void, Void, Void> {
        V2UserAuditMaster userAuditMaster;
        SavedAudit record;

        public deleteAudit(V2UserAuditMaster userAuditMaster, SavedAudit record) {
            this.userAuditMaster = userAuditMaster;
            this.record = record;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoading(mContext, "Removing Audit Please wait ...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only the database work runs here. The list is left alone until onPostExecute,
            // because the adapter's data must change on the main thread.
            V2UserAuditMasterDB.truncateUserAuditData(userAuditMaster, dbHelper);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Tells local receivers about the deletion before this adapter drops its own row.
            sendMessage();
            // The entry is removed by record, so rows that shifted or were recycled since the tap
            // still lose this audit's entry. The list is the one the caller passed in, so the
            // caller's list shrinks too.
            listSavedAudits.remove(record);
            notifyDataSetChanged();
            // Closes the indicator opened in onPreExecute once the list has been redrawn.
            IOUtils.stopLoading();

        }
    }

    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so recycled holders are only reused for the same
        // position. The layout stays the same because onCreateViewHolder ignores the type.
        return position;
    }

    /**
     * After this call, later deletes remove entries from the newly passed list.
     */
    public void refresh(ArrayList<SavedAudit> listData) {
        this.listSavedAudits = listData;
        notifyDataSetChanged();
    }


    public String getAdherence(double audited, double weightage) {
        // Scales the ratio by 10000, rounds it, then divides by 100 to keep two decimals: 45 of 60
        // gives 7500, then 75.0, then "75".
        audited = Math.round((audited / weightage) * 100 * 100);
        Double tt = new Double(audited / 100);
        return formatNum(tt);
    }

    /**
     * Rounds to two decimals and then to an integer: "87.456" becomes 8746, then 87.46, then 87,
     * shown as "87". Null, empty or "null" gives "0", and unparseable text is returned unchanged.
     */
    public String getRoundOff(String roundof) {
        long a = 0;
        try {
            if (roundof != null && !roundof.equalsIgnoreCase("null") && !roundof.equalsIgnoreCase("") && !roundof.equalsIgnoreCase(null)) {
                a = Math.round(Double.parseDouble(roundof) * 100);
                double d = (double) a / 100;
                a = Math.round(d);
            }
            new Double("0");
            return formatNum(a);
        } catch (Exception e) {
            return roundof;
        }
    }

    /**
     * Whole values print without a decimal point (75.0 prints as "75"). Others use Double's own
     * text, so 66.67 stays "66.67".
     */
    public static String formatNum(double ddd) {
        if (ddd == (long) ddd)
            return String.format("%d", (long) ddd);
        else
            return String.format("%s", ddd);
    }



    /**
     * Resolves all child views once per created row. The location button is hidden right here, so
     * no submitted row ever shows it.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtDealerName, txtAuditStarted, txtAuditWeightage, txtAuditedScore, txtAdherence,
                txtAuditRemark, lblIsCrossAudit;
        Button btnViewAudit, btnLocation, btnDeleteAudit, btnViewCompositeScore;
        CardView cardView;
        Button btnViewActionPlan;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtDealerName = (TextView) itemView.findViewById(R.id.lblDealerName);
            txtAuditStarted = (TextView) itemView.findViewById(R.id.txtAuditStarted);
            txtAuditWeightage = (TextView) itemView.findViewById(R.id.txtAuditWeightage);
            txtAuditedScore = (TextView) itemView.findViewById(R.id.txtAuditedScore);
            txtAdherence = (TextView) itemView.findViewById(R.id.txtAuditAdherence);
            txtAuditRemark = (TextView) itemView.findViewById(R.id.txtAuditRemark);
            lblIsCrossAudit = (TextView) itemView.findViewById(R.id.lblIsCrossAudit);
            btnViewAudit = (Button) itemView.findViewById(R.id.btnViewAudit);
            btnLocation = (Button) itemView.findViewById(R.id.btnViewLocation);
            btnDeleteAudit = (Button) itemView.findViewById(R.id.btnDeleteAudit);
            btnViewCompositeScore = (Button) itemView.findViewById(R.id.btnViewCompositeScore);
            cardView = (CardView) itemView.findViewById(R.id.userList);
            btnViewActionPlan = (Button) itemView.findViewById(R.id.btnViewActionPlan);
            btnLocation.setVisibility(View.GONE);
        }

    }

    /**
     * Sent through LocalBroadcastManager, so it reaches only receivers registered with that
     * manager in this app for the "custom-event-name" action, carrying "delete" under the key
     * "message".
     */
    private void sendMessage() {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        // Adding some data
        intent.putExtra("message", "delete");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }


    /**
     * Null or empty attachments give an empty list, and text without a comma gives a one-item
     * list. Example: "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"], and a trailing comma adds no empty
     * entry because split drops trailing empty strings.
     */
    public List<String> getImagePathList(V2_New_User_Audit_Question_Topic_Map map) {
        List<String> imagePathList = new ArrayList<>();
        String savedImage = map.getAttachment();
        if (!TextUtils.isEmpty(savedImage)) {
            if (savedImage.contains(",")) {
                String[] splitedImages = savedImage.split(",");
                // Arrays.asList returns a fixed-size list backed by the array, so callers cannot
                // add to or remove from it in this case, unlike the growable list returned in the
                // other cases.
                imagePathList = Arrays.asList(splitedImages);
            } else {
                imagePathList.add(savedImage);
            }
        }
        return imagePathList;
    }

}
