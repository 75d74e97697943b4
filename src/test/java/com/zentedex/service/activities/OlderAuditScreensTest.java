package com.zentedex.service.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.zentedex.service.Fixtures;
import com.zentedex.service.LoginActivityOld;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicMapDB;
import com.zentedex.service.database.helpers.service.JobRoleMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerAuditSummaryDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.service.AverageIncomeValues;
import com.zentedex.service.modal.service.JobRoleMaster;
import com.zentedex.service.testing.StandIn;
import com.zentedex.service.utlis.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older v1 question, manpower, dashboard and sign-in screens (issue 12), opened with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class OlderAuditScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        db = V1Audits.syncedAuditor();
    }

    private UserAuditMaster startAudit() throws Exception {
        return V1Audits.startAudit(V1Audits.dashboardIntent(db), Fixtures.DEALER).getParcelableExtra("userAuditMaster");
    }

    @Test
    public void eachOlderQuestionScreenSavesTheTopicWithItsSaveButton() throws Exception {
        ModalMaster model = new ModalMaster();
        model.setModelName("Pulsar");
        ModelMasterDB.addModel(model, db); // as the login does; topic 11 has a model field
        for (Class<? extends Activity> screen : new Class[]{QuestionListActivity.class, QuestionListActivityNew.class, QuestionListActivityFinal.class}) {
            UserAuditMaster audit = startAudit();
            Intent open = new Intent(app, screen).putExtra("userAuditID", audit.getID()).putExtra("topicID", "11")
                    .putExtra("topicMaster", UserAuditTopicMapDB.getAllTopics(db, audit.getID(), "1").get(0));
            Activity questions = Robolectric.buildActivity(screen, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            V1Audits.rowView(questions, 0, R.id.rbYes).performClick();
            questions.findViewById(R.id.btnSave).performClick();

            UserAuditQuestionTopicMap saved = UserAuditQuestionTopicMapDB.getRecords(db, audit.getID(), "101", "11");
            assertEquals(screen.getSimpleName(), "YES", saved.getAnswer());
            assertEquals(screen.getSimpleName(), 10, Double.parseDouble(saved.getAuditedScore()), 0);
        }
    }

    @Test
    public void theOlderManpowerListsUpdateTheAuditsSummary() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{AuditManpowerJobLIst.class, AuditManpowerJobLIst1.class}) {
            UserAuditMaster audit = startAudit();
            Intent open = new Intent(app, screen).putExtra("uam", audit)
                    .putExtra("average", new AverageIncomeValues("300", "12", "60", "2", "1"));
            Activity jobs = Robolectric.buildActivity(screen, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            jobs.findViewById(R.id.btnSave).performClick();

            assertEquals(screen.getSimpleName(), "Audit Updated Successfully", Fixtures.latestDialogText());
            assertEquals("300", ManpowerAuditSummaryDB.getManpowerSummary(db, audit.getID()).getAvgMonthlyServiceVolume());
        }
    }

    @Test
    public void theManpowerDashboardStartsAnAuditWithTheJobRoles() throws Exception {
        JobRoleMaster role = new JobRoleMaster();
        role.setServerID("7");
        role.setJobRoleName("Works Manager");
        role.setMaxScore("10");
        role.setStatus("ACTIVE");
        JobRoleMasterDB.addJobRoleMaster(role, db);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new File(Const.ROOT_DIRECTORY).mkdirs();

        Intent open = V1Audits.dashboardIntent(db).setClass(app, ManpowerAuditDashboardActivity.class);
        final Activity dashboard = Robolectric.buildActivity(ManpowerAuditDashboardActivity.class, open).setup().get();
        Fixtures.pickAuditee(dashboard, Fixtures.DEALER).findViewById(R.id.btnStartAudit).performClick();
        final Intent[] opened = new Intent[1];
        StandIn.idleUntil(() -> (opened[0] = shadowOf(dashboard).getNextStartedActivity()) != null);

        assertEquals(AuditCategoryList.class.getName(), opened[0].getComponent().getClassName());
        UserAuditMaster audit = opened[0].getParcelableExtra("userAuditMaster");
        assertEquals(Fixtures.DEALER, audit.getAuditeeServerID());
        assertEquals("Works Manager", UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(db, audit.getID()).get(0).getJobRoleName());
    }

    @Test
    public void theOldLoginScreenChangesTheSignedInUsersPassword() throws Exception {
        StandIn.server();
        LoginActivityOld login = Robolectric.buildActivity(LoginActivityOld.class).setup().get();
        ((EditText) login.findViewById(R.id.password)).setText("Audit@456");
        login.findViewById(R.id.btnLogin).performClick();
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing() || "Change Password Status".equals(Fixtures.latestDialogText()));
        assertEquals("Change Password Status", Fixtures.latestDialogText());
    }
}
