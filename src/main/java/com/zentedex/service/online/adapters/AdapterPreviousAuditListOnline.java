/*
 * Lists saved audits as cards showing dealer name with code, start date, weightage, audited score
 * and adherence. Each bind fills those texts and attaches two click handlers. One opens
 * PreviousAuditCategoryList with the audit; the other opens AsmAuditMapLocation, but only after
 * checking the network and the stored coordinates. The list is held by reference, and refresh
 * replaces it and redraws everything.
 */
package com.zentedex.service.online.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.location.AsmAuditMapLocation;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.online.activites.PreviousAuditCategoryList;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.text.WordUtils;

public class AdapterPreviousAuditListOnline extends RecyclerView.Adapter<AdapterPreviousAuditListOnline.Holder> {


    private static final String TAG = "AdapterDealerList";
    Context mContext;
    ArrayList<SavedAudit> listSavedAudits;
    DBHelper dbHelper;

    /**
     * The DBHelper is kept in a field for the adapter's lifetime; the constructor does not open or
     * query it.
     */
    public AdapterPreviousAuditListOnline(Context mContext, ArrayList<SavedAudit> listSavedAudits,
                                          DBHelper db) {
        this.mContext = mContext;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper=db;
    }

    /**
     * Returning the position gives each position its own view type, so holders are not shared
     * between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_saved_audit_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final SavedAudit savedAudit = listSavedAudits.get(position);

        // Name and code are joined before capitalizing, and WordUtils.capitalize upper-cases the
        // first character of each space-separated word. So "north motors (d01)" becomes "North
        // Motors (d01)", since the last word starts with a bracket.
        holder.txtDealerName.setText(WordUtils.capitalize(savedAudit.getDealerName()+" ("+savedAudit.getCode()+")"));
        holder.txtAuditStarted.setText(DateTimeUtil.getStandardAppFormat(savedAudit.getAuditStartedDate()));

        holder.txtAuditWeightage.setText(savedAudit.getWeightage());
        holder.txtAuditedScore.setText(savedAudit.getAuditedScore());
        holder.txtAdherence.setText(savedAudit.getAdherence());

        holder.btnViewAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole SavedAudit goes in the "audit" extra, which requires it to be
                // Serializable or Parcelable.
                mContext.startActivity(new Intent(mContext, PreviousAuditCategoryList.class).putExtra("audit", savedAudit));

            }
        });
        holder.btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: connectivity first, then a non-null audit, then both
                // coordinates. Each failure shows its own short toast and opens nothing.
                if (IOUtils.isInternetPresent(mContext)) {
                    if (savedAudit != null) {
                        // Each coordinate must be non-empty and pass NumberUtils.isNumber. Values
                        // such as "12.97" and "-77.5" pass, while "abc" or an empty string leads
                        // to the not-available toast.
                        if (!TextUtils.isEmpty(savedAudit.getLatitude()) && NumberUtils.isNumber(savedAudit.getLatitude())
                                && !TextUtils.isEmpty(savedAudit.getLongitude()) && NumberUtils.isNumber(savedAudit.getLongitude())) {
                            mContext.startActivity(new Intent(mContext, AsmAuditMapLocation.class).putExtra("audit", savedAudit));
                        } else {
                            Toast.makeText(mContext, "Sorry Location not available !!", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        Toast.makeText(mContext, "Sorry Location not available !!", Toast.LENGTH_SHORT).show();

                    }
                }else {
                    Toast.makeText(mContext, "To view location , internet connection is mandatory", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }


    /**
     * Replaces the held list with the caller's object instead of copying it.
     */
    public void refresh(ArrayList<SavedAudit> listSavedAudits) {
        this.listSavedAudits = listSavedAudits;
        notifyDataSetChanged();
    }



    class Holder extends RecyclerView.ViewHolder {

        public View itemView;
        TextView txtDealerName, txtAuditStarted;
        TextView txtAuditWeightage;
        TextView txtAuditedScore, txtAdherence;
        Button btnViewAudit,btnLocation;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            txtDealerName = itemView.findViewById(R.id.lblDealerName);
            txtAuditStarted = itemView.findViewById(R.id.txtAuditStarted);
            txtAuditWeightage = itemView.findViewById(R.id.txtAuditWeightage);
            txtAuditedScore = itemView.findViewById(R.id.txtAuditedScore);
            txtAdherence = itemView.findViewById(R.id.txtAuditAdherence);
            btnViewAudit = itemView.findViewById(R.id.btnViewAudit);
            btnLocation = itemView.findViewById(R.id.btnViewLocation);
        }


    }
}
