/*
 * Shows one saved audit's composite score: dealer details, the assessment period that holds the
 * audit's completion date, the summed maximum and weighted scores with a percentage, and a list of
 * categories. onCreate binds the views, reads the "record" and "auditMaster" extras, builds
 * candidate period lists from the audit type, fills the header and then loads the categories on a
 * background task. The period lists are shared state: dateCalculationOnAuditType fills them and
 * getStartDate searches them, so the first must run before setData. The summed category map set in
 * setData is also handed to the list adapter.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterCompositeScore;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.NumberFormator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

// Composite score screen
public class V2CompositeScoreActivity extends DssBaseActivity implements View.OnClickListener {
    RecyclerView rView;
    ArrayList<String> categoryList = new ArrayList<>();
    /**
     * Categories of the saved audit, written on the background thread and read on the UI thread in
     * onPostExecute; null until that task finishes.
     */
    ArrayList<V2_User_Audit_Category_Map> catList;
    LinearLayoutManager mLayoutManager;
    V2AdapterCompositeScore v2AdapterCompositeScore;
    DBHelper db;


    Context mContext;
    RecordUser user;
    private TextView txtDealerCode,txtDealerNameAndCity,txtASMName,txtRegion,
            txtAssessmentPeriod,txtMaxScore,txtPerScore,txtActualScore,txtWeightage;
    private Button btnBack;
    SavedAudit savedAudit;
    V2AuditMaster auditMaster;
    /**
     * Sums over all categories of the saved audit, set in setData and passed to the adapter, so
     * setData has to run before the category task completes.
     */
    V2_User_Audit_Category_Map v2_user_audit_category_map;

    /**
     * Parallel period lists: the entry at index i of each From list pairs with index i of its To
     * list. Dates are built as d/MM/yyyy text, sometimes without zero padding, and are compared
     * only after parsing, so the padding does not matter.
     */
    ArrayList<String> yearFrom = new ArrayList<>();
    ArrayList<String> yearTo = new ArrayList<>();
    ArrayList<String> quarterFrom = new ArrayList<>();
    ArrayList<String> quarterTo = new ArrayList<>();
    ArrayList<String> halfYearFrom = new ArrayList<>();
    ArrayList<String> halfYearTo = new ArrayList<>();
    ArrayList<String> monthFrom = new ArrayList<>();
    ArrayList<String> monthTo = new ArrayList<>();
    String startDate="";


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_composite_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mContext = V2CompositeScoreActivity.this;
        mContext = this;

        db = DBHelper.getInstance(mContext);
        // init must come first because setData writes into the views it looks up here.
        init();

        user = UserPreference.getUserRecord(mContext);

        savedAudit = getIntent().getParcelableExtra("record");
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        // Fills the period lists that getStartDate, called from setData, searches; with the two
        // calls swapped the lists would still be empty.
        dateCalculationOnAuditType();
        setData();
        // Started after setData so that the summed category map is already set when setAdapter
        // builds the adapter.
        new getAuditCategoryList().execute();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Loads the categories off the UI thread, then builds the adapter on the UI thread; with a
     * null or empty result no adapter is set and the list stays blank.
     */
    public class getAuditCategoryList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            catList = V2_User_Audit_Category_MapDB.getAllCategoryByUAM(db, savedAudit.getID());

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (catList != null) {
                if (catList.size() != 0) {
                    setAdapter();
                }
            }
        }
    }

    private void setAdapter() {
        v2AdapterCompositeScore = new V2AdapterCompositeScore(mContext, catList,v2_user_audit_category_map,db);
        rView.setAdapter(v2AdapterCompositeScore);

        if (v2AdapterCompositeScore != null) {
            rView.setAdapter(v2AdapterCompositeScore);
        }
    }

    private void init(){
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);


        txtDealerCode = (TextView) findViewById(R.id.txtDealerCode);

        txtDealerNameAndCity = (TextView) findViewById(R.id.txtDealerNameAndCity);
        txtRegion = (TextView) findViewById(R.id.txtRegion);
        txtASMName = (TextView) findViewById(R.id.txtASMName);
        txtAssessmentPeriod = (TextView) findViewById(R.id.txtAssessmentPeriod);

        txtMaxScore = (TextView) findViewById(R.id.txtMaxScore);
        txtWeightage = (TextView) findViewById(R.id.txtWeightage);

        txtActualScore = (TextView) findViewById(R.id.txtActualScore);
        txtPerScore = (TextView) findViewById(R.id.txtPerScore);

        btnBack = (Button)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

    }

    private  void  setData(){
        txtDealerCode.setText(savedAudit.getCode());
        txtDealerNameAndCity.setText(savedAudit.getDealerName()+" "+savedAudit.getLastName()+" "+savedAudit.getCity_name());
        txtRegion.setText(savedAudit.getRegion_name());
        txtASMName.setText(user.getFname());
        String completionDate = returncompletionDate();

        String startDate = getStartDate(completionDate);

        txtAssessmentPeriod.setText(startDate);

        v2_user_audit_category_map =V2_User_Audit_Category_MapDB.getSumOfAll(db,savedAudit.getID());

        // The maximum shown is the summed weightage from getSumOfAll; both summed fields are
        // strings and are parsed as doubles below.
        txtMaxScore.setText(v2_user_audit_category_map.getWeightage());
        // Percentage example: a weighted score of 45 against a weightage of 60 gives 45 / 60 * 100
        // = 75, shown as "75 %".
        txtPerScore.setText(getAdherence(Double.parseDouble(v2_user_audit_category_map.getWeighted_score()),Double.parseDouble(v2_user_audit_category_map.getWeightage()))+" %");
        txtActualScore.setText(NumberFormator.getRoundOff((Double.parseDouble(v2_user_audit_category_map.getWeighted_score()))));


    }


    /**
     * Periods follow an April to March year. A completion month of 1 to 3 belongs to the year that
     * began the previous April, so the lists are built from year-1, while months 4 to 12 start
     * from the completion year. Example: completion in month 2 of year N with type "Q" gives
     * quarters starting 1/04/(N-1), 1/07/(N-1), 1/10/(N-1) and 1/01/N.
     */
    private void  dateCalculationOnAuditType(){
        String completionDate = returncompletionDate();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date convertedCurrentDate = null;
        try {
            // A parse failure is only printed, which leaves the date null for the calendar below.
            convertedCurrentDate = sdf.parse(completionDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(convertedCurrentDate);
        int month = calendar.get(Calendar.MONTH)+1;    // +1 is used to covert in proper month, as JAN is returned with zero
        int year = calendar.get(Calendar.YEAR);

        // A type other than Y, H, Q or M, compared ignoring case, fills no list, and getStartDate
        // then returns an empty string.
        if(auditMaster.getAudit_type().equalsIgnoreCase("Y")){
            if(month < 4){
                yearFrom.add("1/04/"+ (year-1));
                yearTo.add("31/03/"+ (year));
            }else {
                yearFrom.add("1/04/"+ (year));
                yearTo.add("31/03/"+ (year+1));
            }

        }else if(auditMaster.getAudit_type().equalsIgnoreCase("H")){
            // Two halves, April to September and October to March, stored in that order.
            if(month < 4){
                halfYearFrom.add("1/04/"+(year-1));
                halfYearFrom.add("1/10/"+(year-1));
                halfYearTo.add("30/09/"+(year-1));
                halfYearTo.add("31/03/"+(year));
            }else {
                halfYearFrom.add("1/04/"+(year));
                halfYearFrom.add("1/10/"+(year));
                halfYearTo.add("30/09/"+(year));
                halfYearTo.add("31/03/"+(year+1));

            }
        }else if(auditMaster.getAudit_type().equalsIgnoreCase("Q")){
            if(month < 4){
                quarterFrom.add("1/04/"+(year-1));
                quarterFrom.add("1/07/"+(year-1));
                quarterFrom.add("1/10/"+(year-1));
                quarterFrom.add("1/01/"+(year));
                quarterTo.add("30/06/"+(year-1));
                quarterTo.add("30/09/"+(year-1));
                quarterTo.add("31/12/"+(year-1));
                quarterTo.add("31/03/"+(year));
            }else {
                quarterFrom.add("1/04/"+(year));
                quarterFrom.add("1/07/"+(year));
                quarterFrom.add("1/10/"+(year));
                quarterFrom.add("1/01/"+(year+1));
                quarterTo.add("30/06/"+(year));
                quarterTo.add("30/09/"+(year));
                quarterTo.add("31/12/"+(year));
                quarterTo.add("31/03/"+(year+1));

            }
        }else if(auditMaster.getAudit_type().equalsIgnoreCase("M")){
            // The month period starts on day 1 of the completion month and ends on the completion
            // date itself.
            monthFrom.add("1/"+month+"/"+year);
            monthTo.add(completionDate);
        }
    }

    /**
     * Turns the lists filled by dateCalculationOnAuditType into a "start to end" label for the
     * period that holds completionDate. The M branch reads index 0 directly, so it relies on
     * monthFrom and monthTo having been filled first.
     */
    private String getStartDate(String completionDate){
        String startDate = "";

        if(auditMaster.getAudit_type().equalsIgnoreCase("M")){
            startDate = monthFrom.get(0) +" to "+monthTo.get(0);
        }else if(auditMaster.getAudit_type().equalsIgnoreCase("Q")){

            // A period is found when completionDate lies between a period start and end,
            // inclusive. A date outside every period falls through and returns an empty string.
            for(int i =0;i<quarterTo.size();i++){
                if(isWithinPeriod(quarterFrom.get(i), quarterTo.get(i), completionDate)){
                    return  quarterFrom.get(i) +" to "+ quarterTo.get(i);
                }
            }

        }else if(auditMaster.getAudit_type().equalsIgnoreCase("H")){

            for(int i =0;i<halfYearTo.size();i++){
                if(isWithinPeriod(halfYearFrom.get(i), halfYearTo.get(i), completionDate)){
                    return  halfYearFrom.get(i) +" to "+ halfYearTo.get(i);
                }
            }

        }else if(auditMaster.getAudit_type().equalsIgnoreCase("Y")){

            // The yearly list holds one entry, covering the whole April to March year.
            for(int i =0;i<yearTo.size();i++){
                if(isWithinPeriod(yearFrom.get(i), yearTo.get(i), completionDate)){
                    return  yearFrom.get(i) +" to "+ yearTo.get(i);
                }
            }

        }
        return  startDate;
    }


    /**
     * Both bounds are inclusive, so a date equal to from or to counts as inside. Any string that
     * fails to parse makes the check false instead of throwing.
     */
    private boolean isWithinPeriod(String from, String to, String date){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date d = sdf.parse(date);
            return !d.before(sdf.parse(from)) && !d.after(sdf.parse(to));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Parses the stored completion date and formats it again as dd/MM/yyyy, giving the value that
     * every period check and the month period end use.
     */
    private  String returncompletionDate(){
        DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Both formats use the same pattern, so this only normalises the text. A stored "5/6/N"
        // comes back as "05/06/N".
        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

        String inputDateStr = savedAudit.getCompletionDate();

        Date date = null;
        try {
            date = inputFormat.parse(inputDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  outputFormat.format(date);
    }


    /**
     * Math.round makes the percentage a whole number, so formatNum prints it without a decimal
     * part; 45 of 60 gives "75".
     */
    public String getAdherence(double score,double maxScore) {
        return formatNum(Math.round(score / maxScore * 100.0D));
    }
    /**
     * A whole value prints with %d and any other with %s, so 75.0 becomes "75" and 75.5 stays
     * "75.5".
     */
    public static String formatNum(double value) {
        long wholeValue = (long)value;
        return value == wholeValue?String.format("%d", Long.valueOf(wholeValue)):String.format("%s", Double.valueOf(value));

    }
}
