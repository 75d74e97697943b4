/*
 * Lists the topics of one audit category for one audit and lets the user fill in each topic's
 * extra text fields. onCreate reads the category and audit parcels from the intent, shows the
 * audit start date and the auditee's name and address, then starts getTopicList to load the topics
 * from the database off the UI thread. When topics come back, setAdapter builds one vertical
 * layout of edit fields per topic, hands the layouts to the topics and installs the adapter and a
 * click listener. A tap saves that row's field texts to the database and opens the question list
 * for the topic, and onResume redraws the rows on return.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterUserAuditTopicList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

public class TopicListActivity extends DssBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lblDate)
    TextView txtDate;
    @BindView(R.id.lblDealerName)
    TextView txtDealerName;
    @BindView(R.id.lblAddress)
    TextView txtAddress;

    Context mContext;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rView;
    DBHelper db;
    RecordUser user;
    /**
     * Topics for this audit and category, assigned on the background thread by getTopicList and
     * read on the UI thread only after onPostExecute runs.
     */
    ArrayList<UserAuditTopicMap> topicList;
    UserAuditCategoryMap categoryMaster;
    UserAuditMaster userAuditMaster;
    UserMaster userMaster;
    ArrayList<DynamicField> dynamicFieldList;
    /**
     * One layout per topic, in the same order as topicList, so index pos here matches the topic at
     * pos.
     */
    ArrayList<LinearLayout> llDynamicField;


    AdapterUserAuditTopicList adapterTopicList;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_topic_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // Both "uacm" and "uam" extras are read before getTopicList starts, because the background
        // query uses their IDs.
        categoryMaster = this.getIntent().getParcelableExtra("uacm");
        userAuditMaster = this.getIntent().getParcelableExtra("uam");

        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        txtDate.setText(userAuditMaster.getAuditedStartDate());

        userMaster = UserMasterDB.getUserByAuditeeID(db, userAuditMaster.getAuditeeServerID());
        if(userMaster != null){
            // Shows the dealer as name followed by code in brackets, e.g. "Ravi(D102)"; with no
            // matching user the labels keep their layout text.
            txtDealerName.setText(userMaster.getFirst_name()+"("+userMaster.getCode()+")");
            txtAddress.setText(userMaster.getAddress1()+" , "+userMaster.getAddress2());
        }

        new getTopicList().execute();
    }

    public void setAdapter(){

        // The adapter is created even for an empty list but is attached to the RecyclerView only
        // inside the check below.
        adapterTopicList = new AdapterUserAuditTopicList(mContext, topicList,db);
        if ((topicList != null) && (topicList.size() != 0)) {
            llDynamicField= new ArrayList<>();
            for (int pos = 0; pos < topicList.size(); pos++) {
                UserAuditTopicMap map = topicList.get(pos);
                // Loads the dynamic fields stored for this topic within this audit.
                dynamicFieldList=UserAuditTopicFieldMapDB.getFieldsByTopic(db,map.getUserAuditID(),map.getTopicSeverID());
                // A layout is made for every topic, including those with no fields, so the list
                // built at 150 stays aligned with topic positions.
                LinearLayout ll = new LinearLayout(mContext);
                if ((dynamicFieldList != null)&&(dynamicFieldList.size() != 0)){
                    // The id is the topic id followed by the audit id as text, e.g. topic "12" and
                    // audit 5 give 125. A result that is not a decimal int leaves the layout
                    // without an id.
                    ll.setId(parseViewId(map.getTopicSeverID()+map.getUserAuditID()));
                    ll.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    ll.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams lp1= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    for (int i = 0; i < dynamicFieldList.size(); i++) {
                        DynamicField field = dynamicFieldList.get(i);
                        if(field != null){
                            // Field types are matched ignoring case; types other than TEXTBOX and
                            // TEXTAREA get no view.
                            if(field.getFieldType().equalsIgnoreCase("TEXTBOX")) {
                                TextInputEditText edt = new TextInputEditText(mContext);
                                // The id joins the audit id and the field id as text, e.g. audit 5
                                // and field "40" give 540. The tag keeps the field server id so
                                // the click handler can tell which stored field the text belongs
                                // to.
                                edt.setId(parseViewId(map.getUserAuditID() + "" + field.getFieldServerID()));
                                edt.setTag(field.getFieldServerID());
                                edt.setText(field.getFieldValue());
                                edt.setSingleLine(false);
                                edt.setLayoutParams(lp1);
                                edt.setHint(field.getFieldLabel());
                                ll.addView(edt);
                            }else if(field.getFieldType().equalsIgnoreCase("TEXTAREA")){
                                TextInputEditText edt = new TextInputEditText(mContext);
                                // The topic server id is parsed straight into the view id, without
                                // going through parseViewId.
                                edt.setId(Integer.parseInt(field.getTopicServerID()));
                                edt.setTag(field.getFieldServerID());
                                edt.setText(field.getFieldValue());
                                edt.setSingleLine(false);
                                // With no Enter action, the Enter key adds a new line instead of
                                // triggering an editor action.
                                edt.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                                edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                edt.setTextSize(20);
                                // Opens five lines tall, can grow to ten, and beyond that scrolls
                                // inside the field using the movement method and scroll bar set
                                // below.
                                edt.setLines(5);
                                edt.setMaxLines(10);
                                edt.setVerticalScrollBarEnabled(true);
                                edt.setMovementMethod(ScrollingMovementMethod.getInstance());
                                edt.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
                                ll.addView(edt);

                            }
                        }
                    }
                }
                llDynamicField.add(ll);
                // Each topic receives the shared list as it stands after its own layout has been
                // added.
                map.setLlList(llDynamicField);

            }

            rView.setAdapter(adapterTopicList);
            // Row taps are handled by a touch listener instead of by the adapter itself.
            rView.addOnItemTouchListener(new RecyclerItemClickListener(mContext,rView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Before the screen changes, every edit field in the tapped row's layout is
                    // written back to the database, keyed by audit id, topic id and the field id
                    // kept in the view's tag; views that are not TextInputEditText are skipped.
                    UserAuditTopicMap map=topicList.get(position);
                    LinearLayout llQustionsData = adapterTopicList.getEditTextLayout(position);
                    if ((llQustionsData != null)&&(llQustionsData.getChildCount() != 0)){
                        int childCount= llQustionsData.getChildCount();
                        for (int count =0;count< childCount;count++){
                            View v =llQustionsData.getChildAt(count);
                            if (v instanceof TextInputEditText) {
                                TextInputEditText edt = (TextInputEditText) v;
                                String answer = edt.getText().toString();
                                UserAuditTopicFieldMapDB.updateDynamicField(db, map.getUserAuditID(),map.getTopicSeverID(),edt.getTag().toString(),answer);
                            }
                        }
                    }

                    // Opens the question list, passing the topic id, the audit id and the topic
                    // object itself.
                    startActivity(new Intent(TopicListActivity.this,QuestionListActivityFinalOne.class).
                            putExtra("topicID", map.getTopicSeverID())
                            .putExtra(
                                    "userAuditID", map.getUserAuditID())
                            .putExtra("topicMaster",topicList.get(position))
                    );
                }

                // Long presses do nothing.
                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));

        }
    }

    /**
     * Turns a string of digits into a view id, returning View.NO_ID when parsing fails. For
     * example "125" gives 125, while "abc", null or "99999999999" (beyond int range) each give
     * NO_ID.
     */
    private static int parseViewId(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return View.NO_ID;
        }
    }

    /**
     * Runs the topic query on a worker thread and builds the list on the UI thread once it
     * finishes; an empty or null result leaves the screen without an adapter.
     */
    private class getTopicList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            topicList = UserAuditTopicMapDB.getAllTopics(db,userAuditMaster.getID(),categoryMaster.getCategoryServerID());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if ((topicList != null )&&(topicList.size() != 0)){
                setAdapter();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapterTopicList stays null until the first load finishes, so a resume before then does
        // nothing; afterwards the rows are redrawn, for example after returning from the question
        // list.
        if (adapterTopicList != null){
            adapterTopicList.notifyDataSetChanged();
        }

    }

}
