package com.zentedex.service.testing;

import android.os.Looper;

import com.zentedex.auditserver.AuditServer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helper: the stand-in audit server (stubs/) in-process, and waiting for replies on the main looper. */
public final class StandIn {

    private static AuditServer server;

    private StandIn() {
    }

    /**
     * Starts the stand-in audit server on 127.0.0.1 (once per test class loader), reloads its seed data so each
     * test starts from it, and points the app's server address setting (dss.server) at it.
     */
    public static synchronized AuditServer server() throws IOException {
        if (server == null) {
            server = AuditServer.start(0, new File(AuditServer.DEFAULT_SEED));
        } else {
            server.reset();
        }
        System.setProperty("dss.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Runs the main looper until done returns true (Volley and AsyncTask deliver there); fails after 20 s. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            Thread.sleep(20);
        }
    }
}
