/*
 * Lists a dealer's employees for one user audit and one manpower job role, and lets the user map
 * an employee into the audit, unmap them, or open an edit screen. Binding reads the employee's
 * current mapping from the database to choose the Map or Mapped state of the add button, and hides
 * editing once the audit's complete flag is "Y". Mapping copies the employee's stored parameter
 * and training rows into audit-specific tables and adds a job-role availability row; unmapping
 * deletes those three kinds of rows. Before either action, the employee's experience band is
 * recalculated from a date on the record and written back.
 */
package com.zentedex.service.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.zentedex.service.activities.EmployeeUpdateActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.service.ManpowerDealerEmployeeMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpTrainingMapDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleExperienceMapDB;
import com.zentedex.service.database.helpers.service.UserAuditJobRoleAvailDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerEmpTrainingMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerExperienceMasterDB;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.modal.service.ManpowerEmpParameterMap;
import com.zentedex.service.modal.service.ManpowerEmpTrainingMap;
import com.zentedex.service.modal.service.ManpowerJob;
import com.zentedex.service.modal.service.UserAuditJobRoleAvailibility;
import com.zentedex.service.modal.service.UserAuditManpowerEmpParamterMap;
import com.zentedex.service.modal.service.UserAuditManpowerEmpTrainingMap;
import com.zentedex.service.modal.service.UserAuditManpowerExperienceMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("deprecation")
public class AdapterEmployeeList extends RecyclerView.Adapter<AdapterEmployeeList.Holder> {

    private final static String TAG = AdapterDealerList.class.getSimpleName();
    Context mContext;
    ArrayList<ManpowerDealerEmployeeMaster> listEmployees;
    DBHelper db;
    UserAuditMaster userAuditMaster;
    ManpowerJob manpowerJob;
    /**
     * Experience bands for this audit and job role; refilled on every bind and read by
     * calculateAndChangeExperience, which needs at least three entries in band order.
     */
    private ArrayList<UserAuditManpowerExperienceMaster> expierenceList;

    /**
     * The same audit and job role apply to every row, so all database lookups below share these
     * two objects.
     */
    public AdapterEmployeeList(Context mContext, ArrayList<ManpowerDealerEmployeeMaster> listEmployees, UserAuditMaster userAuditMaster, DBHelper db, ManpowerJob manpowerJob) {
        this.mContext = mContext;
        this.listEmployees = listEmployees;
        this.db = db;
        this.userAuditMaster = userAuditMaster;
        this.manpowerJob = manpowerJob;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_employee_list, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ManpowerDealerEmployeeMaster record = listEmployees.get(position);
        //logic to get expierence
        expierenceList = UserAuditManpowerExperienceMasterDB.getUserAuditExpierence(db, userAuditMaster.getID(), manpowerJob.getJobRoleID());
        // Hides both buttons up front for a completed audit; the branches below repeat the check
        // because they may set the add button visible again.
        if (!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag()) && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")) {
            holder.btnAdd.setVisibility(View.GONE);
            holder.btnEdit.setVisibility(View.GONE);
        }

        try {
            holder.txtEmpName.setText(record.getName());
            holder.txtDesignation.setText(record.getJobRole());
            holder.txtQualification.setText(record.getQuali());

            // A date of "0000-00-00" shows as "-"; otherwise "2015-06-01" is shown as
            // "01-Jun-2015". A null date throws here and lands in the catch below.
            if (record.getDateOfBirth().equalsIgnoreCase("0000-00-00")) {
                holder.txtDOJ.setText("-");
            } else {
                holder.txtDOJ.setText(DateTimeUtil.changeDateFormat("yyyy-MM-dd", "dd-MMM-yyyy", record.getDateOfBirth()));
            }


            holder.txtRemarks.setText(record.getRemarks());
            holder.txtExperience.setText(record.getExperienceTitle());

            //check employee is editable or not by checking status
            UserAuditJobRoleAvailibility map = UserAuditJobRoleAvailDB.CheckIfEmployeeMapped1(db, userAuditMaster.getID(), record.getID());

            // A mapping row for this employee in this audit decides the button: mapped to this job
            // (matched on manpowerJob.getID()) shows green "Mapped", mapped to another job hides
            // the button but keeps its space, and no mapping shows "Map".
            if (map != null && !TextUtils.isEmpty(map.getID())) {
                //check if job Role is same
                if (manpowerJob.getID().equalsIgnoreCase(map.getJobRoleID())) {
                    //add bt will visible map
                    if (!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag()) && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")) {
                        holder.btnAdd.setVisibility(View.GONE);
                        holder.btnEdit.setVisibility(View.GONE);
                    } else {
                        holder.btnAdd.setVisibility(View.VISIBLE);
                    }

                    holder.btnAdd.setBackgroundResource(R.drawable.roundedbuttongreen);
                    holder.btnAdd.setText("Mapped");
                } else {
                    //cannot be mapped
                    holder.btnAdd.setVisibility(View.INVISIBLE);
                }

            } else {
                // Unmapped employee: the button is offered as "Map" unless the audit is complete.
                if (!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag()) && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")) {
                    holder.btnAdd.setVisibility(View.GONE);
                    holder.btnEdit.setVisibility(View.GONE);
                } else {
                    holder.btnAdd.setVisibility(View.VISIBLE);
                }
                holder.btnAdd.setBackgroundResource(R.drawable.roundedbuttonascent);
                holder.btnAdd.setText("Map");
            }

        } catch (Exception e) {
            // Any failure above leaves the row partly filled and shows the Map button unless
            // the audit is complete.
            if (TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag()) || !userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")) {
                holder.btnAdd.setVisibility(View.VISIBLE);
            }
            e.printStackTrace();
        }

        // The employee ID is captured as final so the click listeners can use it after binding.
        final String finalEmpId = record.getID();
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs first so the record's experience ID is current before mapEmployee copies it
                // into the availability row.
                calculateAndChangeExperience(record);

                //check if employee is already mapped or not
                boolean jobRoleAvalibityIsMapped = UserAuditJobRoleAvailDB.CheckIfEmployeeMapped
                        (db, userAuditMaster.getID(), manpowerJob.getID(), record.getID());

                //if employee selected and job role has same desgn
                if (TextUtils.isEmpty(manpowerJob.getScore()) || manpowerJob.getScore().equalsIgnoreCase("0") || StringUtils.isNumeric(manpowerJob.getServiceVolume())) {
                    // With a blank or "0" score, or a numeric service volume, only an exact
                    // job-role match is accepted; otherwise the employee's designation may also
                    // equal the job's parent job role.
                    if (manpowerJob.getJobRoleID().equalsIgnoreCase(record.getDesignation())) {
                        if (jobRoleAvalibityIsMapped) {
                            showRemoveDialog(holder, record, userAuditMaster, manpowerJob, finalEmpId);
                        } else {
                            mapEmployee(holder, record, userAuditMaster, manpowerJob, finalEmpId);
                        }
                    } else {
                        Toast.makeText(mContext, "Please select a valid employee", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The parent-role match lets an employee of the parent designation fill this
                    // job; any other designation gets the same toast and no database change.
                    if (manpowerJob.getJobRoleID().equalsIgnoreCase(record.getDesignation())
                            || manpowerJob.getParentJobRoleID().equalsIgnoreCase(record.getDesignation())) {
                        if (jobRoleAvalibityIsMapped) {
                            showRemoveDialog(holder, record, userAuditMaster, manpowerJob, finalEmpId);
                        } else {
                            mapEmployee(holder, record, userAuditMaster, manpowerJob, finalEmpId);
                        }
                    } else {
                        Toast.makeText(mContext, "Please select a valid employee", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        final String finalEmpId1 = record.getID();
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculateAndChangeExperience(record);
                // Editing is refused while the employee is mapped to this job, so mapped data is
                // never changed under the audit.
                boolean jobRoleAvalibityIsMapped = UserAuditJobRoleAvailDB.CheckIfEmployeeMapped
                        (db, userAuditMaster.getID(), manpowerJob.getID(), finalEmpId1);
                if (jobRoleAvalibityIsMapped) {
                    Toast.makeText(mContext, "Cannot update a mapped employee", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes the job, the audit and the employee to the update screen under the
                    // keys that screen reads.
                    mContext.startActivity(new Intent(mContext, EmployeeUpdateActivity.class).putExtra("UserJobRoleMaster", manpowerJob).putExtra("UserAuditMaster", userAuditMaster).putExtra("emp", record));
                }
            }
        });
    }

    /**
     * Recalculates the employee's experience band from the record's date and today, and writes it
     * to the database only when the band changes.
     */
    private void calculateAndChangeExperience(ManpowerDealerEmployeeMaster record) {
        String format = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        // A null date leaves the stored band unchanged.
        if (record.getDateOfBirth() == null) {
            return;
        }
        try {
            //change date format
            String result = DateTimeUtil.calculateExperience(sdf.parse(DateTimeUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy", record.getDateOfBirth().toString())), DateTimeUtil.getCurrentDateTime("dd-MM-yyyy"));
            String paramsRes[] = result.split(",");

            //logic for assessing expierence
            //break logic and formulate experience

            int year = Integer.parseInt(paramsRes[0]);
            int month = Integer.parseInt(paramsRes[1]);
            int dateofMonth = Integer.parseInt(paramsRes[2]);

            UserAuditManpowerExperienceMaster eM;

            // Chooses the band from the third value, with the first two deciding the edges: below
            // 3 gives band 0, 3 and 4 give band 1, above 5 gives band 2, and exactly 5 gives band
            // 1 only when the first two values are both 0. For example "1,2,5" gives band 2 and
            // "0,0,5" gives band 1.
            if (dateofMonth == 3 && year == 0 && month == 0) {
                eM = expierenceList.get(1);
            } else if (dateofMonth == 3 && (year > 0 || month > 0)) {
                eM = expierenceList.get(1);
            } else if (dateofMonth == 5 && year == 0 && month == 0) {
                eM = expierenceList.get(1);
            } else if (dateofMonth == 5 && (year > 0 || month > 0)) {
                eM = expierenceList.get(2);
            } else if (dateofMonth < 3) {
                eM = expierenceList.get(0);
            } else if (dateofMonth > 5) {
                eM = expierenceList.get(2);
            } else if (dateofMonth > 3 && dateofMonth < 5) {
                eM = expierenceList.get(1);
            } else {
                eM = expierenceList.get(2);
            }

            // Updates the record in memory and in the database only on a change, so repeated
            // clicks with the same result write nothing.
            if (!eM.getExperienceID().equalsIgnoreCase(record.getExperienceID())) {
                record.setExperienceTitle(eM.getTitle());
                record.setExperienceID(eM.getExperienceID());
                ManpowerDealerEmployeeMasterDB.updateEmployee(record, db, record.getID());
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showRemoveDialog(final Holder holder, final ManpowerDealerEmployeeMaster record, final UserAuditMaster userAuditMaster, final ManpowerJob manpowerJob, final String finalEmpId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Employee Status");

        builder.setMessage("Are you sure , you want to unmap this employee");
        builder.setPositiveButton("Yes I want to", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Parameter and training rows are deleted by getJobRoleID() while the availability
                // row is deleted by getID(), matching the keys mapEmployee writes.
                UserAuditManpowerEmpParamMapDB.deleteEmployeeParameter(db, userAuditMaster.getID(), manpowerJob.getJobRoleID(), record.getID());
                UserAuditManpowerEmpTrainingMapDB.deleteEmployeeTraining(db, userAuditMaster.getID(), manpowerJob.getJobRoleID(), record.getID());
                UserAuditJobRoleAvailDB.deleteEmployeeJobRoleAvailbility(db, userAuditMaster.getID(), manpowerJob.getID(), record.getID());
                // Restores the "Map" look on this holder directly, without rebinding the row.
                holder.btnAdd.setBackgroundResource(R.drawable.roundedbuttonascent);
                holder.btnAdd.setText("Map");
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton("Not now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Copies the employee's master parameter scores and training rows into the audit tables keyed
     * by audit, job role and employee, then records the availability row that binding and the
     * mapped checks look up.
     */
    public void mapEmployee(Holder holder, ManpowerDealerEmployeeMaster record, UserAuditMaster userAuditMaster, ManpowerJob manpowerJob, String finalEmpId) {

        String id = record.getID();

        //map parameters
        ArrayList<ManpowerEmpParameterMap> parameterMapArrayList = ManpowerEmpParamMapDB.getAllParameters(db, id);
        // A null or empty parameter list just skips copying; the availability row is still
        // written.
        if (parameterMapArrayList != null) {
            if (parameterMapArrayList.size() != 0) {
                for (int i = 0; i < parameterMapArrayList.size(); i++) {
                    UserAuditManpowerEmpParamterMap eMap = new UserAuditManpowerEmpParamterMap();
                    eMap.setEmpID(record.getID());
                    eMap.setJobRoleID(manpowerJob.getJobRoleID());
                    eMap.setUserAuditID(userAuditMaster.getID());
                    eMap.setParameterID(parameterMapArrayList.get(i).getParameterID());
                    eMap.setScore(parameterMapArrayList.get(i).getScore());
                    eMap.setScoreValue(parameterMapArrayList.get(i).getScoreValue());
                    UserAuditManpowerEmpParamMapDB.addEmpParam(eMap, db);
                }
            }
        }

        // Training rows are fetched for this employee and job, and each copy keeps its value, date
        // and weightage.
        ArrayList<ManpowerEmpTrainingMap> trainingMapArrayList = ManpowerEmpTrainingMapDB.getAllTraining(db, id, manpowerJob);
        if (trainingMapArrayList != null) {
            if (trainingMapArrayList.size() != 0) {
                for (int i = 0; i < trainingMapArrayList.size(); i++) {

                    UserAuditManpowerEmpTrainingMap map = new UserAuditManpowerEmpTrainingMap();
                    map.setEmpID(record.getID());
                    map.setUserAuditID(userAuditMaster.getID());
                    map.setJobRoleID(manpowerJob.getJobRoleID());
                    map.setTrainingID(trainingMapArrayList.get(i).getTrainingID());
                    map.setTrainingValue(trainingMapArrayList.get(i).getTrainingValue());
                    map.setTrainingDate(trainingMapArrayList.get(i).getTrainingDate());
                    map.setWeightage(trainingMapArrayList.get(i).getWeightage());
                    UserAuditManpowerEmpTrainingMapDB.addJobRoleTrainingMap(map, db);

                }
            }
        }

        //create entry in UserAuditJobRoleAvail Table
        UserAuditJobRoleAvailibility jobRoleAvailibility = new UserAuditJobRoleAvailibility();
        jobRoleAvailibility.setUserAuditID(userAuditMaster.getID());
        jobRoleAvailibility.setEmployeeID(record.getID());
        // The availability row uses manpowerJob.getID(), which is also the key onBindViewHolder
        // compares against map.getJobRoleID().
        jobRoleAvailibility.setJobRoleID(manpowerJob.getID());
        jobRoleAvailibility.setExperienceID(record.getExperienceID());

        // The experience value is the weightage for this job and the employee's band, which is why
        // the band is recalculated before mapping.
        jobRoleAvailibility.setExperienceValue(ManpowerJobRoleExperienceMapDB.getExperienceWieghtage(db, manpowerJob.getID(), record.getExperienceID()));

        // save in database
        UserAuditJobRoleAvailDB.addUserAuditJobRoleAvailability(jobRoleAvailibility, db);

        // Marks the row green "Mapped" on this holder at once, without rebinding the row.
        holder.btnAdd.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnAdd.setText("Mapped");

    }

    public void showUpdateDailog() {
        // Casts the context to Activity, so this needs an Activity context; the check skips
        // showing a dialog on an activity that is finishing.
        if (!((Activity) mContext).isFinishing()) {
            Dialog dialog = new Dialog(mContext);
            dialog.setTitle("Update Employee");
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dailog_update_employee);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }
    }


    @Override
    public int getItemCount() {
        return listEmployees.size();
    }

    public void refresh(ArrayList<ManpowerDealerEmployeeMaster> master) {
        // Replaces the list reference with the caller's list, whereas setFilter copies into a new
        // list.
        this.listEmployees = master;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Item IDs are positions, so they change when filtering reorders the list.
        return position;
    }

    public void setFilter(ArrayList<ManpowerDealerEmployeeMaster> filteredList) {
        // Copies into a fresh list so later changes to the filtered list passed in do not alter
        // the rows.
        listEmployees = new ArrayList<>();
        listEmployees.addAll(filteredList);
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtEmpName, txtDesignation, txtQualification, txtDOJ, txtExperience, txtRemarks;
        Button btnAdd, btnEdit, btnStatus;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            txtEmpName = (TextView) itemView.findViewById(R.id.txtEmpName);
            txtDesignation = (TextView) itemView.findViewById(R.id.txtDesignation);
            txtQualification = (TextView) itemView.findViewById(R.id.txtQualification);
            txtDOJ = (TextView) itemView.findViewById(R.id.txtDateOfJoining);
            txtExperience = (TextView) itemView.findViewById(R.id.txtExperience);
            txtRemarks = (TextView) itemView.findViewById(R.id.txtRemark);

            btnAdd = (Button) itemView.findViewById(R.id.btnAddResource);
            // Each new holder starts as "Map"; onBindViewHolder then sets the final text and
            // background.
            btnAdd.setText("Map");
            btnEdit = (Button) itemView.findViewById(R.id.btnEdit);
            btnStatus = (Button) itemView.findViewById(R.id.btnStatus);
            // The status button is never used in this list, so it is hidden once when the holder
            // is created.
            btnStatus.setVisibility(View.GONE);

        }
    }

}
