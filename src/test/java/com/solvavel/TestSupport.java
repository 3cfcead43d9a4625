package com.solvavel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/** The in-process stand-in server and the waits that the app's background requests need. */
public final class TestSupport {

    private static StandInServer server;

    /** Starts the server once per JVM on a free port and points the app at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("encollect.server.url", server.baseUrl());
        }
        return server;
    }

    /** Signs the first user of the server's data in, as the sign-in screens leave it. */
    public static User signIn() {
        JsonArray users = server().store().data("users").getAsJsonArray("users");
        JsonObject user = users.get(0).getAsJsonObject();
        HomeFragment.agentObj = new User();
        HomeFragment.agentObj.setUser_name(user.get("email").getAsString());
        HomeFragment.agentObj.setAccess_token(server.store().issueToken(user));
        return HomeFragment.agentObj;
    }

    /** Runs the main looper until the condition holds (replies arrive from background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
