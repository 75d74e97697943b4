/*
 * Shows the audit questions fetched for the current user audit using the configured percentage
 * value, with service process questions merged in. The user can narrow the list with a category
 * spinner and a text search, then pass the full list to V2NewActionPlanActivity. oldQuestionList
 * is the shared master list: the spinner handler, the search listener and onActivityResult all
 * filter from it. setAdapter rebuilds the adapter on each call and drops questions already marked
 * added. The action plan screen is started with request code 2 and returns an updated list, which
 * replaces oldQuestionList, gets its remarks refreshed from the database and has the current
 * category filter applied again.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterMinimumResultQuestion;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Audit_Config_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;

import java.util.ArrayList;
import java.util.Locale;

public class V2MinimumResultQuestionDeviationActivity extends DssBaseActivity{

    Context mContext;
    DBHelper db;
    RecyclerView minimum_result_question_rView;
    private RecyclerView.LayoutManager layoutManager;
    Toolbar toolbar;
    SearchView searchView;
    TextView searchError;
    V2AuditMaster auditMaster;
    Spinner spinner;
    ArrayList<String> catList;
    Button btnSubmit;

    /**
     * Categories for the action plan with id "8" removed; each other entry's name is also in
     * catList, one position later because of the placeholder.
     */
    ArrayList<V2_User_Audit_Category_Map> allCatList;
    V2UserAuditMaster userAuditMaster;
    /**
     * Comes in with the launching intent, is replaced by the value the action plan screen returns,
     * and is passed on to both the adapter and the next screen.
     */
    boolean isSubmitted;
    private V2AdapterMinimumResultQuestion v2AdapterMinimumResultQuestion;
    /**
     * Master list that includes questions already added; every filtered view is derived from it,
     * and onActivityResult replaces it with the list the action plan screen returns.
     */
    private ArrayList<V2_User_Audit_New_Question_Master> oldQuestionList;
    private ArrayList<V2_User_Audit_New_Question_Master> dummyOldQuestionList;
    /**
     * Read once in onCreate and reused for the re-query in onActivityResult and by every adapter
     * built in setAdapter.
     */
    private String percentage_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        db=DBHelper.getInstance(mContext);
        // The launching intent must carry extras with isSubmitted, auditMaster and
        // userAuditMaster; userAuditMaster's getUamId drives every query below.
        isSubmitted=getIntent().getExtras().getBoolean("isSubmitted");
        auditMaster=getIntent().getParcelableExtra("auditMaster");
        userAuditMaster=getIntent().getParcelableExtra("userAuditMaster");
        minimum_result_question_rView=(RecyclerView)findViewById(R.id.minimum_result_question_rView);
        searchView=(SearchView)findViewById(R.id.searchView);
        searchError=(TextView)findViewById(R.id.searchError);
        spinner=(Spinner)findViewById(R.id.spinner);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        btnSubmit=(Button)findViewById(R.id.btnSubmit);

        minimum_result_question_rView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        minimum_result_question_rView.setLayoutManager(layoutManager);

        // getPercentageValue must return a config row here, or getValue fails before any list
        // loads.
        percentage_value=V2_Audit_Config_MasterDB.getPercentageValue(db).getValue();
        oldQuestionList=V2_User_Audit_New_Question_MasterDB.getAllQuestionWithMinimumResult(db,userAuditMaster.getUamId(),percentage_value);
        // Service process questions are shown under category "10"
        ArrayList<V2UserAuditQuestionMaster> oldQuestionList2=V2UserAuditQuestionMasterDB.getAllV2UserAuditServiceProcessQuestionMasterByUserAuditId(db,userAuditMaster.getUamId(),percentage_value);
        ArrayList<V2_User_Audit_New_Question_Master> new_oldQuestionList2=new ArrayList<>();
        // Only the description, the question id (the numeric qId as text) and the remark are
        // copied, so these converted questions match categories and searches only through those
        // fields.
        for (int i=0;i<oldQuestionList2.size();i++){
            V2_User_Audit_New_Question_Master question=new V2_User_Audit_New_Question_Master();
            question.setQuestion_desc(oldQuestionList2.get(i).getQuestionName());
            question.setCategory_id("10");
            question.setQuestion_id(String.valueOf(oldQuestionList2.get(i).getqId()));
            question.setRemark(oldQuestionList2.get(i).getRemark());
            new_oldQuestionList2.add(question);
        }
        // Service process questions go after the new-system ones; onActivityResult rebuilds its
        // list in the same order.
        oldQuestionList.addAll(new_oldQuestionList2);
        // Runs before any search can happen, so v2AdapterMinimumResultQuestion is set before the
        // query listener calls filter on it.
        setAdapter(oldQuestionList);


        allCatList=V2_User_Audit_Category_MapDB.getAllUserAuditCategoriesForActionPlan(db,userAuditMaster.getUamId());

        catList=new ArrayList<>();

        // Category "8" is excluded from the action plan categories
        for (int i=0;i<allCatList.size();i++){
            if (allCatList.get(i).getCategory_id().equals("8")){
                allCatList.remove(i);
                i--;
            }else {
                catList.add(allCatList.get(i).getCategory_name());
            }
        }

        // Index 0 is the placeholder, so spinner positions are one ahead of allCatList; the
        // handlers below match by name, not by position.
        catList.add(0,"Select Category");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, catList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Clears any search text first so the rebuilt adapter shows the whole category,
                // not a stale filter.
                searchView.setQuery("",true);

                if (spinner.getSelectedItem().equals("Select Category")){
                    setAdapter(oldQuestionList);
                }else {
                    ArrayList<V2_User_Audit_New_Question_Master> filteredQuestionList=new ArrayList<>();
                    // Matching is by category name, so if two categories share a name, questions
                    // of both are included.
                    for (int j=0;j<allCatList.size();j++){
                        if (spinner.getSelectedItem().equals(allCatList.get(j).getCategory_name())){
                            for (int k=0;k<oldQuestionList.size();k++){
                                if (allCatList.get(j).getCategory_id().equals(oldQuestionList.get(k).getCategory_id())){
                                    filteredQuestionList.add(oldQuestionList.get(k));
                                }
                            }
                        }
                    }

                    setAdapter(filteredQuestionList);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A tap on the collapsed search view expands it and moves focus to its query field.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setIconifiedByDefault(true);
                searchView.setFocusable(true);
                searchView.setIconified(false);
                searchView.requestFocusFromTouch();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets SearchView handle a submit in its default way; filtering
                // happens only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Filtering follows the same rules as setAdapter (questions marked added are left
                // out), so the filtered list matches what the adapter can show.
                ArrayList<V2_User_Audit_New_Question_Master> filteredList = new ArrayList<>();


                if (spinner.getSelectedItem().equals("Select Category")){

                    filteredList.clear();

                    ArrayList<V2_User_Audit_New_Question_Master> oldQuestionListFiltered = new ArrayList<>();
                    ArrayList<V2_User_Audit_New_Question_Master> oldQuestionListFiltered2 = new ArrayList<>();

                    for (int j=0;j<oldQuestionList.size();j++){
                        if (!oldQuestionList.get(j).getIsAdded()){
                            oldQuestionListFiltered2.add(oldQuestionList.get(j));
                        }
                    }

                    oldQuestionListFiltered.addAll(oldQuestionListFiltered2);

                    if (s.isEmpty()) {
                        filteredList.addAll(oldQuestionListFiltered);
                    } else {
                        for (int i = 0; i < oldQuestionListFiltered.size(); i++) {
                            final V2_User_Audit_New_Question_Master item = oldQuestionListFiltered.get(i);

                            // Case-insensitive substring match; for example, a description "Brake
                            // check" matches the query "bRA". Every description must be non-null.
                            if (item.getQuestion_desc().toLowerCase(Locale.getDefault()).contains(s.toLowerCase())) {
                                filteredList.add(item);
                            }
                        }
                    }

                    // Updates the current adapter in place instead of building a new one, so the
                    // spinner choice and adapter stay as they are.
                    v2AdapterMinimumResultQuestion.filter(filteredList);

                }else {
                    filteredList.clear();
                    ArrayList<V2_User_Audit_New_Question_Master> filteredQuestionList=new ArrayList<>();
                    // Same category lookup as the spinner handler, except questions already added
                    // are skipped here directly.
                    for (int j=0;j<allCatList.size();j++){
                        if (spinner.getSelectedItem().equals(allCatList.get(j).getCategory_name())){
                            for (int k=0;k<oldQuestionList.size();k++){
                                if (allCatList.get(j).getCategory_id().equals(oldQuestionList.get(k).getCategory_id())){

                                    if (!oldQuestionList.get(k).getIsAdded()){
                                        filteredQuestionList.add(oldQuestionList.get(k));
                                    }

                                }
                            }
                        }
                    }

                    if (s.isEmpty()){
                        filteredList.addAll(filteredQuestionList);
                    }else {

                        for (int i =0; i<filteredQuestionList.size();i++){
                            final V2_User_Audit_New_Question_Master item = filteredQuestionList.get(i);
                            if(item.getQuestion_desc().toLowerCase(Locale.getDefault()).contains(s.toLowerCase())){
                                filteredList.add(item);
                            }
                        }

                    }


                    v2AdapterMinimumResultQuestion.filter(filteredList);

                }

                return false;
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full list goes over, including questions already added, so the action plan
                // screen sees earlier additions.
                Intent i = new Intent(mContext, V2NewActionPlanActivity.class);
                i.putParcelableArrayListExtra("QuestionList",oldQuestionList);
                i.putExtra("isSubmitted",isSubmitted);
                i.putExtra("userAuditMaster",userAuditMaster);
                i.putExtra("auditMaster",auditMaster);
                ((Activity) mContext).startActivityForResult(i, 2);
            }
        });

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The returned data must carry QuestionListReturn, isSubmitted, userAuditMaster and
        // auditMaster extras; each of them replaces the field of the same name.
        if (requestCode==2){

            oldQuestionList=data.getExtras().getParcelableArrayList("QuestionListReturn");
            isSubmitted=data.getExtras().getBoolean("isSubmitted");
            userAuditMaster=data.getExtras().getParcelable("userAuditMaster");
            auditMaster=data.getExtras().getParcelable("auditMaster");

            // Reload stored remarks for questions not yet added to the action plan
            ArrayList<V2_User_Audit_New_Question_Master> oldQuestionList2=V2_User_Audit_New_Question_MasterDB.getAllQuestionWithMinimumResult(db,userAuditMaster.getUamId(),percentage_value);
            ArrayList<V2UserAuditQuestionMaster> oldQuestionList3=V2UserAuditQuestionMasterDB.getAllV2UserAuditServiceProcessQuestionMasterByUserAuditId(db,userAuditMaster.getUamId(),percentage_value);
            ArrayList<V2_User_Audit_New_Question_Master> new_oldQuestionList3=new ArrayList<>();
            for (int i=0;i<oldQuestionList3.size();i++){
                V2_User_Audit_New_Question_Master question=new V2_User_Audit_New_Question_Master();
                question.setQuestion_desc(oldQuestionList3.get(i).getQuestionName());
                question.setCategory_id("10");
                question.setQuestion_id(String.valueOf(oldQuestionList3.get(i).getqId()));
                question.setRemark(oldQuestionList3.get(i).getRemark());
                new_oldQuestionList3.add(question);
            }
            oldQuestionList2.addAll(new_oldQuestionList3);

            // Only questions not yet added get their stored remark back; added questions keep the
            // remark set on the action plan screen.
            for (int k=0;k<oldQuestionList.size();k++){
                if (!oldQuestionList.get(k).getIsAdded()){
                    oldQuestionList.get(k).setRemark(oldQuestionList2.get(k).getRemark());
                }
            }

            searchView.setQuery("",true);

            // Applies the spinner's current category to the new list again, matching what the
            // spinner handler does.
            if (spinner.getSelectedItem().equals("Select Category")){
                setAdapter(oldQuestionList);
            }else {
                ArrayList<V2_User_Audit_New_Question_Master> filteredQuestionList=new ArrayList<>();
                for (int j=0;j<allCatList.size();j++){
                    if (spinner.getSelectedItem().equals(allCatList.get(j).getCategory_name())){
                        for (int k=0;k<oldQuestionList.size();k++){
                            if (allCatList.get(j).getCategory_id().equals(oldQuestionList.get(k).getCategory_id())){
                                filteredQuestionList.add(oldQuestionList.get(k));
                            }
                        }
                    }
                }

                setAdapter(filteredQuestionList);
            }

        }

    }

    /**
     * Builds a new adapter on each call from only the questions not yet added, leaving the list
     * passed in unchanged; the search listener filters through whichever adapter was set last.
     */
    public void setAdapter(final ArrayList<V2_User_Audit_New_Question_Master> oldQuestionListVal) {

        // Only questions not yet added are listed
        ArrayList<V2_User_Audit_New_Question_Master> oldQuestionListFiltered = new ArrayList<>();
        for (int j=0;j<oldQuestionListVal.size();j++){
            if (!oldQuestionListVal.get(j).getIsAdded()){
                oldQuestionListFiltered.add(oldQuestionListVal.get(j));
            }
        }

        v2AdapterMinimumResultQuestion = new V2AdapterMinimumResultQuestion(this,oldQuestionListFiltered,db,isSubmitted,auditMaster,userAuditMaster,percentage_value);
        minimum_result_question_rView.setAdapter(v2AdapterMinimumResultQuestion);

    }


    /**
     * Supplies the layout for DssBaseActivity to inflate, which must contain every view id looked
     * up in onCreate.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_minimum_result_question_deviation;
    }
}
