/*
 * Fetches the past action plans of a saved audit and shows them as read-only cards, each of which
 * can open that plan's remark history in a dialog. onCreate reads the audit from the intent and
 * calls getPastActionPlanData, which sends the user and audit ids with listener_V2_New_Action_Plan
 * as the callback. On success the response is parsed with Gson, the plans are copied in order, and
 * setData calls createLayout once per plan to append a card to llMain. A card's View Remark button
 * calls showDailogRemark, which builds a dialog and calls createLayoutForRemark once per history
 * entry. Those rows go into the dialog container fields that showDailogRemark assigns first.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2_new_service.PastActionPlan;
import com.zentedex.service.modal.v2_new_service.PastV2AuditActionPlan;
import com.zentedex.service.modal.v2_new_service.PastV2AuditActionPlanRemarksHistory;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener only for the back button; each card's View Remark button gets its
 * own anonymous listener inside createLayout.
 */
public class V2NewPreviousActionPlan extends DssBaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    private ScrollView scrollView;
    private LinearLayout llContainer,llMain;
    private Button btnActionPlanSubmit,btnActionPlanBack;
    Context mContext;
    V2SavedAudit savedAudit;
    /**
     * Rebuilt as new lists at the start of every createLayout and createLayoutForRemark call, so
     * they only ever hold views from the most recent card or remark row built.
     */
    ArrayList<View> viewArrayList,viewLLArrayList;
    /**
     * Assigned from the current dialog's views in showDailogRemark and then used by
     * createLayoutForRemark, so they point at whichever remark dialog was opened last.
     */
    LinearLayout dialogllMain;
    ScrollView dialogscrollView;
    /**
     * Set from the clicked button's tag suffix before the remark dialog opens; it is a card index
     * in server order, starting at 0.
     */
    int pos = 0;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_action_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);

        scrollView = findViewById(R.id.scrollView);
        llContainer = findViewById(R.id.llContainer);
        llMain = findViewById(R.id.llMain);
        btnActionPlanSubmit = findViewById(R.id.btnActionPlanSubmit);
        // The submit button is hidden because this screen only displays past plans; the back
        // button is the only action wired here.
        btnActionPlanSubmit.setVisibility(View.GONE);

        btnActionPlanBack = findViewById(R.id.btnActionPlanBack);
        btnActionPlanBack.setOnClickListener(this);
        mContext = this;
        // If the "audit" extra is missing, savedAudit stays null and getPastActionPlanData fails
        // when it reads the audit id, because that try only catches JSONException.
        savedAudit = getIntent().getParcelableExtra("audit");

        // The loader is started here and is only stopped by the listener callbacks or by the
        // JSONException branch.
        getPastActionPlanData();
    }

    @Override
    public void onClick(View v) {

        // Only the back button is registered with this listener, so finish() is the only action
        // reached here.
        switch (v.getId()){

            case R.id.btnActionPlanBack:
                finish();
                break;
        }
    }

    public void getPastActionPlanData(){
        // Shows a loading indicator that success, failure or the JSONException branch below must
        // stop.
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject jsonObject = new JSONObject();
        try{
            // The body carries two keys, user_id from the stored user record and user_audit_id
            // from the audit passed in the intent.
            jsonObject.put("user_id",UserPreference.getUserRecord(mContext).getUserID());
            jsonObject.put("user_audit_id",savedAudit.getUser_audit_id());
            // The request object is not kept; its outcome arrives only through
            // listener_V2_New_Action_Plan.
            HttpVolleyRequest volleyRequest = new HttpVolleyRequest(mContext,jsonObject,
                    "https://dss-service.example/dss_service/vtwowebservicenew/getVTwoPastAuditActionPlan",listener_V2_New_Action_Plan);
        }catch (JSONException e){
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    /**
     * Receives the action-plan response; only the two-argument success and failure have bodies,
     * and both stop the loader before anything else.
     */
    MyListener listener_V2_New_Action_Plan = new MyListener() {
        @Override
        public void success(Object object, JSONObject json) throws JSONException {
            // Stopping the loader first means the indicator clears even if the parse or layout
            // below throws.
            IOUtils.stopLoading();
            if(object != null){
                System.out.println(object.toString());
                String ActionPlan = object.toString();
                // The response object's toString text is parsed as JSON into PastActionPlan, so
                // the object must print as valid JSON for this model.
                PastActionPlan pastActionPlan = new Gson().fromJson(ActionPlan,
                        PastActionPlan.class);
                try{
                    ArrayList<PastV2AuditActionPlan> completeArrayList = new ArrayList<>();
                    ArrayList<PastV2AuditActionPlanRemarksHistory> remarkArrayList = new ArrayList<>();

                    // This flattens every plan's remark history into remarkArrayList and copies
                    // each plan into completeArrayList in server order. A null result or plan list
                    // throws inside this try, and then no cards are drawn. A plan with no
                    // history list adds no remarks but is still copied.
                    for(int i=0;i<pastActionPlan.getResult().getV2AuditActionPlan().size();i++){

                        for(int j=0;pastActionPlan.getResult().getV2AuditActionPlan().get(i).
                                getV2AuditActionPlanRemarksHistory() != null
                                && j<pastActionPlan.getResult().getV2AuditActionPlan().get(i).
                                getV2AuditActionPlanRemarksHistory().size();j++){
                            remarkArrayList.add(pastActionPlan.getResult().getV2AuditActionPlan().get(i).
                                    getV2AuditActionPlanRemarksHistory().get(j));
                        }

                        completeArrayList.add(pastActionPlan.getResult().getV2AuditActionPlan().get(i));
                    }
                    // Each plan becomes one card, in the same order the server sent them.
                    setData(completeArrayList);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                IOUtils.stopLoading();
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        @Override
        public void failure(Object object) {
            // On failure only the loader is stopped; no message is shown and the card list stays
            // empty.
            IOUtils.stopLoading();
        }
    };

    private void setData(ArrayList<PastV2AuditActionPlan> objpastAction){

       try{
           // An empty list draws nothing and leaves llMain with whatever it already held.
           if (objpastAction.size()>0){
               for(int i = 0; i <objpastAction.size(); i++){
                   // The loop index becomes the suffix of every tag on that card, so the first
                   // plan's button is tagged "view_0".
                   createLayout(i,objpastAction.get(i));
               }
           }

       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Builds one bordered card for a plan, with three label/value rows (action plan,
     * responsibility, target date) and a right-aligned View Remark button, and appends it to
     * llMain. The values are filled in at the end, after the views are disabled.
     */
    private void createLayout(int pos,final PastV2AuditActionPlan pastV2AuditActionPlans){

        // llMain's tag is overwritten on each call, so after setData it holds the tag of the last
        // card, e.g. "llmain_2" for three plans.
        llMain.setTag(generateId("llmain",pos));
        // This scroll request runs before the new card is added, so it targets the bottom of the
        // content already present.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        // Fresh lists on every card, so after setData they describe only the last plan's card.
        viewArrayList = new ArrayList<>();
        viewLLArrayList = new ArrayList<>();

        //adding subviews layout
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setStroke(1, Color.BLACK);
        LinearLayout llSubMain = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10-pixel top margin separates consecutive cards inside llMain.
        layoutParams.setMargins(0, 10, 0, 0);
        llSubMain.setLayoutParams(layoutParams);
        llSubMain.setOrientation(LinearLayout.VERTICAL);
        llSubMain.setBackgroundDrawable(border);
        llSubMain.setTag(generateId("llSubMain", pos));
        llSubMain.setPadding(0,4,0,0);

        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(llParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // All three row containers and the button row share the tag "ll_" plus pos, so a tag
        // lookup for "ll_0" would match the first of them.
        linearLayout.setTag(generateId("ll",pos));
        linearLayout.setPadding(0,2,0,0);

        TextView lbl = new TextView(mContext);
        LinearLayout.LayoutParams lblParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lbl.setLayoutParams(lblParams);
        lbl.setTextColor(Color.BLACK);
        lbl.setSingleLine(false);
        lbl.setText("Action Plan : ");
        lbl.setTypeface(Typeface.DEFAULT_BOLD);

        lbl.setTextSize(15);
        lbl.setPadding(2,0,0,0);
        lbl.setTag(generateId("lblactionPlan", pos));
        linearLayout.addView(lbl);


        final TextView actionPlan = new TextView(mContext);
        LinearLayout.LayoutParams actionPlanParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        actionPlan.setLayoutParams(actionPlanParams);
        actionPlan.setSingleLine(false);
        actionPlan.setTextColor(Color.DKGRAY);
        actionPlan.setSingleLine(false);
        actionPlan.setText("");
        actionPlan.setTextSize(15);
        actionPlan.setPadding(4,0,0,0);
        actionPlan.setTag(generateId("actionPlan", pos));
        linearLayout.addView(actionPlan);
        llSubMain.addView(linearLayout);
        // viewArrayList gets this first row container, then the responsibility label, then the
        // target-date row, so its contents mix rows and a label.
        viewArrayList.add(linearLayout);


        LinearLayout llResponsibilty = new LinearLayout(mContext);
        LinearLayout.LayoutParams responsibiltyLlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        llResponsibilty.setLayoutParams(responsibiltyLlParams);
        llResponsibilty.setOrientation(LinearLayout.HORIZONTAL);
        llResponsibilty.setTag(generateId("ll",pos));
        llResponsibilty.setPadding(0,2,0,0);

        TextView lblResponsibilty = new TextView(mContext);
        LinearLayout.LayoutParams responsibiltylblParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lblResponsibilty.setLayoutParams(responsibiltylblParams);
        lblResponsibilty.setTextColor(Color.BLACK);
        lblResponsibilty.setText("Responsibilty : ");
        lblResponsibilty.setTypeface(Typeface.DEFAULT_BOLD);
        lblResponsibilty.setTextSize(15);
        lblResponsibilty.setPadding(2,0,0,0);
        lblResponsibilty.setTag(generateId("lblresponsibilty", pos));
        llResponsibilty.addView(lblResponsibilty);


        final TextView responsibilty = new TextView(mContext);
        LinearLayout.LayoutParams responsibiltyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        responsibilty.setLayoutParams(responsibiltyParams);
        responsibilty.setSingleLine(false);
        responsibilty.setTextColor(Color.DKGRAY);
        responsibilty.setSingleLine(false);
        responsibilty.setText("");
        responsibilty.setTextSize(15);
        responsibilty.setPadding(4,0,0,0);
        responsibilty.setTag(generateId("responsibilty",pos));
        llResponsibilty.addView(responsibilty);
        llSubMain.addView(llResponsibilty);

        viewArrayList.add(lblResponsibilty);

        LinearLayout llTargetDate = new LinearLayout(mContext);
        LinearLayout.LayoutParams llLitargetDateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llTargetDate.setLayoutParams(llLitargetDateParams);
        llTargetDate.setOrientation(LinearLayout.HORIZONTAL);
        llTargetDate.setTag(generateId("ll",pos));
        llTargetDate.setPadding(0,2,0,0);

        TextView lblTargetDate = new TextView(mContext);
        LinearLayout.LayoutParams lblTargetDateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lblTargetDate.setLayoutParams(lblTargetDateParams);
        lblTargetDate.setTextColor(Color.BLACK);
        lblTargetDate.setTypeface(Typeface.DEFAULT_BOLD);
        lblTargetDate.setText("Target Date : ");
        lblTargetDate.setTextSize(15);
        lblTargetDate.setPadding(2,0,0,0);
        lblTargetDate.setTag(generateId("lbltargetdate", pos));
        llTargetDate.addView(lblTargetDate);


        final TextView targetDate = new TextView(mContext);
        LinearLayout.LayoutParams viewTargetDateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        targetDate.setLayoutParams(viewTargetDateParams);
        targetDate.setTextColor(Color.DKGRAY);
        targetDate.setTextSize(15);
        targetDate.setText("");
        targetDate.setTag(generateId("targetDate", pos));
        llTargetDate.addView(targetDate);
        llSubMain.addView(llTargetDate);
        viewArrayList.add(llTargetDate);


        LinearLayout llbtnViewRemark = new LinearLayout(mContext);
        LinearLayout.LayoutParams llbtnViewRemarkParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        llbtnViewRemark.setLayoutParams(llbtnViewRemarkParams);
        llbtnViewRemark.setGravity(Gravity.RIGHT);
        llbtnViewRemark.setTag(generateId("ll",pos));
        llbtnViewRemark.setPadding(0, 2, 2, 4);

        final Button btnViewRemark = new Button(mContext);
        // The button height is a fixed 70 pixels (layout params are in pixels), not wrap-content.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 70);
        btnViewRemark.setLayoutParams(buttonParams);
        btnViewRemark.setBackgroundColor(Color.parseColor("#4caf50"));
        btnViewRemark.setTextColor(Color.WHITE);
        btnViewRemark.setGravity(Gravity.CENTER);
        btnViewRemark.setPadding(2, 2, 2, 2);
        btnViewRemark.setText("View Remark");
        btnViewRemark.setTextSize(12f);
        btnViewRemark.setTypeface(Typeface.DEFAULT_BOLD);
        // The "view_" plus pos tag is what the click handler parses to recover the card index.
        btnViewRemark.setTag(generateId("view",pos));
        llbtnViewRemark.addView(btnViewRemark);
        btnViewRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // generateId always adds an underscore, so a tag like "view_3" splits into
                // ["view", "3"] and arr[1] parses to 3; a tag without an underscore is ignored.
                String tags =  btnViewRemark.getTag().toString();
                if (tags != null) {
                    if (tags.contains("_")) {
                        String[] arr = tags.split("_");
                        // The parsed index is stored in the activity field rather than a local, so
                        // it is what showDailogRemark receives as pos.
                        V2NewPreviousActionPlan.this.pos = Integer.parseInt(arr[1]);
                        ArrayList<PastV2AuditActionPlan> arrayList = new ArrayList<>();
                        // The dialog opens only when this plan has at least one remark history
                        // entry. An empty or absent history shows a toast instead. This handler captures its
                        // own plan object, so it reads that plan's history, not the one at the
                        // parsed index.
                        if (pastV2AuditActionPlans.getV2AuditActionPlanRemarksHistory() != null
                                && pastV2AuditActionPlans.getV2AuditActionPlanRemarksHistory().size() > 0) {
                            showDailogRemark(V2NewPreviousActionPlan.this.pos,pastV2AuditActionPlans);
                        }else{
                            Toast.makeText(mContext, "Remark Not Available.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        llSubMain.addView(llbtnViewRemark);

        llMain.addView(llSubMain);


        // The value views are disabled so the card stays read-only.
        actionPlan.setEnabled(false);
        responsibilty.setEnabled(false);
        targetDate.setEnabled(false);


        // TextView shows an empty string for null text, so a plan missing any of these fields
        // shows a blank value instead of failing.
        actionPlan.setText(pastV2AuditActionPlans.getActionDetails());
        responsibilty.setText(pastV2AuditActionPlans.getResponsibility());
        targetDate.setText(pastV2AuditActionPlans.getTargetDate());

    }

    /**
     * Builds view tags as name, underscore, index; generateId("view", 3) gives "view_3".
     */
    String generateId(String name, int i) {
        return name + "_" + String.valueOf(i);
    }

    /**
     * Holds the most recent remark dialog so its close button can dismiss it; each
     * showDailogRemark call replaces it.
     */
    Dialog dialog= null;
    /**
     * Opens a dialog listing the given plan's remark history; the caller has already checked that
     * the history list is non-null and non-empty.
     */
    private void showDailogRemark(final int pos,PastV2AuditActionPlan pastActionPlan) {
        // Showing a dialog for an activity that is finishing can fail because its window is going
        // away, so nothing is built in that case.
        if (!((Activity) mContext).isFinishing()) {
            dialog = new Dialog(mContext);
            // requestWindowFeature must come before setContentView, which is why the title is
            // removed first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_action_plan_remark);
            // The window size is set after the content so the dialog spans the screen width and
            // wraps its height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // These fields must be assigned before the loop below, because createLayoutForRemark
            // appends into dialogllMain and scrolls dialogscrollView.
            dialogllMain = (LinearLayout) dialog.findViewById(R.id.llMain);
            dialogscrollView = (ScrollView) dialog.findViewById(R.id.scrollView);
            ArrayList<PastV2AuditActionPlan> completeArrayList = new ArrayList<>();

            // The history is cast to ArrayList; Gson builds List fields as ArrayList, so a plan
            // parsed from the response satisfies the cast.
            ArrayList<PastV2AuditActionPlanRemarksHistory> previousArrayList = (ArrayList<PastV2AuditActionPlanRemarksHistory>) pastActionPlan.getV2AuditActionPlanRemarksHistory();
            for(int i=0;i<previousArrayList.size();i++){
                // One row per history entry, in list order; the index only feeds the row tags.
                createLayoutForRemark(i,previousArrayList.get(i));
            }

            // The close button dismisses the dialog held in the field, which is the one just built
            // here.
            Button btnActionPlanRemark = (Button) dialog.findViewById(R.id.btnActionPlanRemark);
            btnActionPlanRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Builds one bordered row for a remark history entry inside the current dialog, with three
     * disabled EditTexts for the remark, its date and the action. It depends on showDailogRemark
     * having set dialogllMain and dialogscrollView first.
     */
    private void createLayoutForRemark(int pos,PastV2AuditActionPlanRemarksHistory actionPlanRemarksHistory){
        dialogllMain.setTag(generateId("llmain",pos));
        dialogscrollView.fullScroll(ScrollView.FOCUS_DOWN);
        // Resetting these shared lists here also discards what createLayout left in them for the
        // last card.
        viewArrayList = new ArrayList<>();
        viewLLArrayList = new ArrayList<>();
        //adding subviews layout
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setStroke(1, Color.BLACK);
        LinearLayout llSubMain = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        llSubMain.setLayoutParams(layoutParams);
        llSubMain.setOrientation(LinearLayout.VERTICAL);
        llSubMain.setBackgroundDrawable(border);
        // Tags match the card scheme, so the first remark row is "llSubMain_0"; rows in different
        // dialogs reuse the same tags.
        llSubMain.setTag(generateId("llSubMain", pos));
        llSubMain.setPadding(0,4,0,0);

        /*---------------------------------Remarks History-----------------------------------------*/

        final EditText remark = new EditText(mContext);
        LinearLayout.LayoutParams remarkParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        remark.setLayoutParams(remarkParams);
        remark.setHint("Remark");
        // Multi-line text input lets long remarks wrap instead of staying on one line.
        remark.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        remark.setTextColor(Color.BLACK);
        remark.setSingleLine(false);
        remark.setHintTextColor(Color.BLACK);
        remark.setText("");
        remark.setTextSize(15);
        remark.setTag(generateId("remark", pos));
        llSubMain.addView(remark);
        viewArrayList.add(remark);


        final EditText remarkDate = new EditText(mContext);
        LinearLayout.LayoutParams remarkDateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        remarkDate.setLayoutParams(remarkDateParams);
        remarkDate.setHint("Remark Date");
        remarkDate.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        remarkDate.setTextColor(Color.BLACK);
        remarkDate.setSingleLine(false);
        remarkDate.setHintTextColor(Color.BLACK);
        remarkDate.setText("");
        remarkDate.setTextSize(15);
        remarkDate.setTag(generateId("remarkdate", pos));
        llSubMain.addView(remarkDate);
        viewArrayList.add(remarkDate);

        final EditText action = new EditText(mContext);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        action.setLayoutParams(actionParams);
        action.setHint("Action");
        action.setHintTextColor(Color.BLACK);
        action.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        action.setTextColor(Color.BLACK);
        action.setTextSize(15);
        // Turning off touch focus on the action field stops it from taking focus on tap, even
        // before it is disabled below.
        action.setFocusableInTouchMode(false);
        action.setText("");
        action.setTag(generateId("action", pos));
        llSubMain.addView(action);
        viewArrayList.add(action);

        dialogllMain.addView(llSubMain);

        // The fields are disabled before their text is set, so the history is display-only.
        remark.setEnabled(false);
        remarkDate.setEnabled(false);
        action.setEnabled(false);

        // Each value is prefixed with its label through string concatenation, so a null remark
        // shows as "Remark - null" rather than failing.
        remark.setText("Remark - " + actionPlanRemarksHistory.getRemarks());
        remarkDate.setText("Remark Date - " + actionPlanRemarksHistory.getCreatedDate());
        action.setText("Action  - " + actionPlanRemarksHistory.getAction());
    }
}
