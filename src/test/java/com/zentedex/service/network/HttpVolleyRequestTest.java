/*
 * Robolectric tests of HttpVolleyRequest's callbacks for a JSON POST, made either through the
 * four-argument constructor or through JsonObjectRequest. The Recorder logs the order of the
 * callbacks and whether each ran on the main looper. StandIn.idleUntil waits until the first
 * callback is logged. On a successful reply, success(result) runs first, then success(result,
 * request) with the same request object, even though the first throws. An unreachable server gives
 * only failure.
 */
package com.zentedex.service.network;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zentedex.service.testing.StandIn;
import com.zentedex.service.utlis.EncryptionUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpVolleyRequestTest {

    /**
     * The tests redirect requests through the dss.server system property; clearing it after each
     * test keeps one test's server from carrying into the next.
     */
    @After
    public void clearServer() {
        System.clearProperty("dss.server");
    }

    /** Records each callback and whether it ran on the main thread. */
    static class Recorder implements MyListener {
        final List<String> calls = new ArrayList<>();
        Object reply, error;
        JSONObject body;
        /**
         * Starts true and is ANDed on every callback, so a single callback off the main thread
         * leaves it false.
         */
        boolean onMain = true;

        @Override
        public void success(Object result) throws JSONException {
            calls.add("success");
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            reply = result;
            // Thrown on purpose, so the test shows the two-argument success callback still runs
            // after this one fails.
            throw new JSONException("a listener's parse error");
        }

        @Override
        public void success(Object result, JSONObject request) {
            calls.add("success+body");
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            body = request;
        }

        @Override
        public void failure(Object result) {
            calls.add("failure");
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            error = result;
        }
    }

    @Test
    public void postsToTheServerSettingAndDeliversTheComputedReplyAndBodyOnTheMainThread() throws Exception {
        StandIn.server();
        JSONObject login = new JSONObject();
        login.put("username", "auditor1");
        // The password is sent as the MD5 encoding of its SHA-256 digest, both computed with
        // EncryptionUtils.
        login.put("password", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256("Audit@123")));
        final Recorder recorder = new Recorder();

        // the call sites' literal host is replaced by the setting, the path is kept
        new HttpVolleyRequest(RuntimeEnvironment.getApplication(), login,
                "https://dss.example/dss_service/webservice/login", recorder);
        // Waits only until the first call is logged, yet the assertion expects both success calls,
        // so they must arrive in the same pass.
        StandIn.idleUntil(() -> !recorder.calls.isEmpty());

        assertEquals("[success, success+body]", recorder.calls.toString());
        assertTrue(recorder.onMain);
        JSONObject user = new JSONObject(recorder.reply.toString());
        assertEquals("101", user.getString("user_id"));
        assertEquals("3", user.getString("role_id"));
        // assertSame rather than assertEquals: the second callback must receive the very
        // JSONObject that was passed in, not a parsed copy.
        assertSame(login, recorder.body);
    }

    @Test
    public void reportsFailureForAnUnreachableServer() throws Exception {
        // A local port that refuses connections, so the request fails and the failure path runs.
        System.setProperty("dss.server", "http://127.0.0.1:1");
        final Recorder recorder = new Recorder();

        new HttpVolleyRequest().JsonObjectRequest(RuntimeEnvironment.getApplication(), new JSONObject(),
                "https://sync-host.example/dss_service/webservice/auditMaster", recorder);
        StandIn.idleUntil(() -> !recorder.calls.isEmpty());

        // Only failure may appear here; neither success callback may run after an error.
        assertEquals("[failure]", recorder.calls.toString());
        assertTrue(recorder.onMain);
        assertNotNull(recorder.error);
    }
}
