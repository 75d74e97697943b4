package com.zentedex.service.preferences;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void storedUserIsReadBackAndOtpCleared() {
        assertNull(UserPreference.getUserRecord(ctx));
        RecordUser user = new RecordUser();
        user.setUserID("17");
        user.setFname("Asha");
        user.setBuID("2");
        user.setRoleID("1");
        user.setOtp(4711);
        UserPreference.saveUserPrefs(ctx, user, "asha");

        RecordUser stored = UserPreference.getUserRecord(ctx);
        assertEquals("17", stored.getUserID());
        assertEquals("Asha", stored.getFname());
        assertEquals("2", stored.getBuID());
        assertEquals("1", stored.getRoleID());
        assertEquals("asha", stored.getUsername());
        assertEquals(4711, stored.getOtp());

        UserPreference.updateOTP(ctx, 0);
        assertEquals(0, UserPreference.getUserRecord(ctx).getOtp());
    }

    @Test
    public void syncFlagsStartUnsetAndKeepWhatIsSaved() {
        assertFalse(SyncMasterPreference.getIsAuditSync(ctx));
        assertFalse(SyncMasterPreference.getIsDealerSync(ctx));
        assertFalse(SyncMasterPreference.getUpdateStatus(ctx));
        assertEquals("", SyncMasterPreference.getSyncTimeStamp(ctx));

        SyncMasterPreference.saveAuditSyncState(ctx, true);
        SyncMasterPreference.saveSyncTimeStamp(ctx, "16-Dec-2024 10:00:00");
        SyncMasterPreference.saveUpdateStatus(ctx, true);
        assertTrue(SyncMasterPreference.getIsAuditSync(ctx));
        assertFalse(SyncMasterPreference.getIsDealerSync(ctx));
        assertTrue(SyncMasterPreference.getUpdateStatus(ctx));
        assertEquals("16-Dec-2024 10:00:00", SyncMasterPreference.getSyncTimeStamp(ctx));

        SyncMasterPreference.saveDealerSyncState(ctx, true);
        SyncMasterPreference.saveAuditSyncState(ctx, false);
        assertTrue(SyncMasterPreference.getIsDealerSync(ctx));
        assertFalse(SyncMasterPreference.getIsAuditSync(ctx));
    }

    @Test
    public void auditVersionAndMessagingToken() {
        assertNull(AuditPreference.getAuditVersion(ctx));
        AuditPreference.saveAuditVersion(ctx, "v1");
        AuditPreference.saveAuditVersion(ctx, "v2");
        assertEquals("v2", AuditPreference.getAuditVersion(ctx));

        assertEquals("", FirebasePreference.getAuditID(ctx));
        FirebaseInstanceId.getInstance().setToken("tok-1");
        try {
            assertEquals("tok-1", FirebasePreference.getAuditID(ctx));
            FirebaseInstanceId.getInstance().setToken(null);
            assertEquals("tok-1", FirebasePreference.getAuditID(ctx));
        } finally {
            FirebaseInstanceId.getInstance().setToken(null);
        }
    }
}
