package com.zentedex.service.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.testing.StandIn;
import com.zentedex.service.utlis.Const;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The first audit system (v1): starting an audit, answering its questions, its manpower and its upload. */
@RunWith(RobolectricTestRunner.class)
public class V1AuditTest {
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        db = Fixtures.syncedAuditor();
        Fixtures.storeV1Masters(db);
    }

    @Test
    public void startingAnAuditFromTheAuditListCopiesTheMasters() throws Exception {
        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class).setup().get();
        tapRow(list.findViewById(R.id.my_recycler_view), 0);
        Intent toDashboard = shadowOf(list).getNextStartedActivity();
        assertEquals(AuditDashboardActivity.class.getName(), toDashboard.getComponent().getClassName());

        Intent opened = startAudit(toDashboard, "201");
        assertEquals(AuditCategoryList.class.getName(), opened.getComponent().getClassName());
        UserAuditMaster audit = opened.getParcelableExtra("userAuditMaster");
        assertEquals("201", audit.getAuditeeServerID());
        assertEquals(3, UserAuditCategoryMapDB.getAllUserAuditCategories(db, audit.getID()).size());
        assertEquals(2, UserAuditQuestionTopicMapDB.getALlQuestion(db, audit.getID(), "11").size());
        assertEquals(3, UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(db, audit.getID()).size());
    }

    @Test
    public void aQuestionAnsweredAndSavedScoresItsCategoryAndTheAudit() throws Exception {
        for (String name : new String[]{"Pulsar", "Discover"}) {
            ModalMaster model = new ModalMaster();
            model.setModelName(name);
            ModelMasterDB.addModel(model, db); // as the login does
        }
        Intent toCategories = startAudit(dashboardIntent(), "201");
        String auditId = ((UserAuditMaster) toCategories.getParcelableExtra("userAuditMaster")).getID();
        ActivityController<AuditCategoryList> categories = Robolectric.buildActivity(AuditCategoryList.class, toCategories).setup();
        RecyclerView categoryRows = categories.get().findViewById(R.id.my_recycler_view);
        tapRow(categoryRows, 0); // Workshop: no child categories
        TopicListActivityNew topics = next(categories.get(), TopicListActivityNew.class);
        rowView(topics, 0, R.id.btnSubmitTopic).performClick(); // topic 11, its model field filled
        assertEquals("Pulsar", UserAuditTopicFieldMapDB.getFieldsByTopic(db, auditId, "11").get(0).getFieldValue());
        QuestionListActivityFinalOne questions = next(topics, QuestionListActivityFinalOne.class);
        rowView(questions, 0, R.id.rbYes).performClick();
        rowView(questions, 0, R.id.btnSaveQuestion).performClick();

        UserAuditQuestionTopicMap saved = UserAuditQuestionTopicMapDB.getRecords(db, auditId, "101", "11");
        assertEquals("YES", saved.getAnswer());
        assertEquals(10, Double.parseDouble(saved.getAuditedScore()), 0);
        categories.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", ((TextView) rowView(categories.get(), 0, R.id.txtTotalScore)).getText().toString());
        assertEquals("10", ((TextView) categories.get().findViewById(R.id.txtTotalScore)).getText().toString());
    }

    static Intent dashboardIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), AuditDashboardActivity.class)
                .putExtra("auditMaster", (Parcelable) AuditMasterDB.getAuditList(DBHelper.getInstance(RuntimeEnvironment.getApplication()), "3", "1").get(0));
    }

    /** Starts the activity that from started last, checking it is of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** A view of row position in the activity's list. */
    static View rowView(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Opens the dashboard, starts an audit for the dealer through its dialog and returns what it opens. */
    static Intent startAudit(Intent dashboardIntent, String dealerId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new File(Const.ROOT_DIRECTORY).mkdirs();
        final AuditDashboardActivity dashboard = Robolectric.buildActivity(AuditDashboardActivity.class, dashboardIntent).setup().get();
        dashboard.findViewById(R.id.btnStartNewAudit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MaterialSpinner spinner = dialog.findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((UserMaster) spinner.getItemAtPosition(i)).getServerID().equals(dealerId)) spinner.setSelection(i + 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btnStartAudit).performClick();
        final Intent[] opened = new Intent[1];
        StandIn.idleUntil(() -> (opened[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        return opened[0];
    }

    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
