/*
 * Drives the sign-in screens end to end under Robolectric against the in-process server that
 * TestSupport starts, then checks what sign-in leaves behind. The first test walks Login, the code
 * entry screen and Home, trying each rejected input before the accepted one. It then compares the
 * attendance the server recorded and the stored token with the app's state. The second test checks
 * that background idling ends the session only if the screen stays paused. Both tests use the
 * static HomeFragment.agentObj that the app also reads.
 */
package com.solvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ecollectCF.activity.MyPerformanceReport;
import com.solvavel.encollect_Lendinkart.R;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start: Login → login code → ResetPasswordStepTwo in login mode → Home, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * submit types this email for every password attempt, and the server's issued login codes are
     * keyed by it.
     */
    private static final String EMAIL = "agent@example.com";

    @Test
    public void signInFromLoginReachesHome() {
        // The test relies on this being the very object the server writes to, since it waits later
        // for its attendance array to grow.
        JsonObject users = TestSupport.server().store().data("users");
        // The count before sign-in gives the index where the new attendance record will appear.
        int attended = users.getAsJsonArray("attendance").size();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The device knows where it is: the attendance carries that location.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        // Set before Home starts, so Home's attendance request finds this last known GPS fix.
        shadowOf((LocationManager) login.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // An empty password is refused on the spot, so the toast can be checked without waiting.
        submit(login, R.id.loginPassword, "", R.id.loginButton);
        assertEquals("Enter Email Id and Password", ShadowToast.getTextOfLatestToast());
        // A wrong password goes to the server, so the toast only comes with the reply. No screen
        // may start.
        submit(login, R.id.loginPassword, "wrong", R.id.loginButton);
        waitForToast("Invalid user name and password combination.");
        assertNull(shadowOf(login).getNextStartedActivity());

        // The right password starts the code entry screen, which is built from the intent that
        // Login started.
        submit(login, R.id.loginPassword, "Agent@123", R.id.loginButton);
        Intent intent = nextStarted(login);
        ResetPasswordStepTwo step = Robolectric.buildActivity(ResetPasswordStepTwo.class, intent).setup().get();

        // An empty code is refused locally, with no server round trip.
        submit(step, R.id.otpForgotPass, "", R.id.resetPasswordOtpbtn);
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        // This code is refused by the server, so the test waits for the toast from the reply.
        submit(step, R.id.otpForgotPass, "000000x", R.id.resetPasswordOtpbtn);
        waitForToast("The code is not valid. Please enter the code sent to you.");
        assertNull(shadowOf(step).getNextStartedActivity());

        // The code the server issued for this email, read straight from its data.
        submit(step, R.id.otpForgotPass, users.getAsJsonObject("codes").get(EMAIL).getAsString(), R.id.resetPasswordOtpbtn);
        Intent home = nextStarted(step);
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        // Home sends attendance in the background, so the wait below lets that request finish.
        Robolectric.buildActivity(Home.class, home).setup();
        TestSupport.waitFor(() -> users.getAsJsonArray("attendance").size() > attended);
        // The token Home holds is the one the server issued and accepted (attendance needs it).
        JsonObject attendance = users.getAsJsonArray("attendance").get(attended).getAsJsonObject();
        assertEquals(attendance.get("SessionId").getAsString(), HomeFragment.agentObj.getAccess_token());
        // The user name kept on agentObj must be the email typed at login.
        assertEquals(EMAIL, HomeFragment.agentObj.getUser_name());
        // Coordinates are stored as text, so 12.97 must come through without extra digits.
        assertEquals("12.97", attendance.get("LogInLatitude").getAsString());
        assertEquals("77.59", attendance.get("LogInLongitude").getAsString());
        // The stored sign-in keeps no password, and its token lasts the server's expires_in (86399 s) from now.
        String stored = step.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).getString("tokenDetails", null);
        // If nothing was stored, stored is null and this line fails with a NullPointerException.
        assertFalse(stored.contains("Agent@123"));
        // The stored text is parsed twice: first into a JsonObject, then its token_expiry member
        // into a Date with Gson's default date handling.
        Date expiry = new Gson().fromJson(new Gson().fromJson(stored, JsonObject.class).get("token_expiry"), Date.class);
        // The 60 000 ms of slack covers the time between the server reply and this check; a run
        // taking 5 s still passes.
        assertTrue(Math.abs(System.currentTimeMillis() + 86399_000L - expiry.getTime()) < 60_000);
    }

    /**
     * One minute paused and then a resume must not end the session, while six minutes paused must
     * clear agentObj and start Login.
     */
    @Test
    public void backgroundTimerStopsWhenAScreenComesBack() {
        TestSupport.signIn();
        ActivityController<MyPerformanceReport> screen = Robolectric.buildActivity(MyPerformanceReport.class).setup();
        screen.pause();
        // idleFor moves the paused looper's clock forward and runs every posted task that falls
        // due, which is what makes the app's timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        screen.resume();
        // With the minute before, six minutes pass, as long as the final pause. agentObj surviving
        // shows the resume stopped the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertNotNull(HomeFragment.agentObj);
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertNull(HomeFragment.agentObj);
        // Login is started from the application, not from the screen, so the application's shadow
        // is asked.
        assertEquals(Login.class.getName(), shadowOf(screen.get().getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Writes the field and clicks the button. For the password field it first fills the email,
     * because login reads both.
     */
    private static void submit(Activity activity, int field, String text, int button) {
        if (field == R.id.loginPassword)
            ((EditText) activity.findViewById(R.id.loginEmail)).setText(EMAIL);
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
    }

    /**
     * Toasts from server replies are posted to the main looper, which waitFor keeps idling.
     */
    private static void waitForToast(String message) {
        TestSupport.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * peek waits without taking the intent, and get then takes it, so the same start is never
     * returned twice.
     */
    private static Intent nextStarted(Activity activity) {
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
