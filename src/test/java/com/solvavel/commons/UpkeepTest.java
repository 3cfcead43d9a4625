/*
 * Runs account upkeep flows under Robolectric against the in-process server from TestSupport:
 * mobile number change, password reset followed by sign-in, the role list, today's PTP list and
 * the PTP reminder worker. The server lives once per JVM, so every test shares its data. The
 * mobile and password tests put back the values they change. Helpers store the preferences Home
 * reads, fill fields and click buttons, and wait on background replies through
 * TestSupport.waitFor.
 */
package com.solvavel.commons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.TestSupport;
import com.solvavel.commons.activity.ResetPasswordStepFour;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.commons.activity.ShowMessageActivity;
import com.solvavel.commons.activity.UpdateMobileNumberActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ecollectCF.activity.TodaysPtpActivity;
import com.solvavel.ecollectCF.autosync.WorkerNotification;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.encollect_Lendinkart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/** Mobile number change, password reset, roles, today's PTPs and the PTP reminder, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UpkeepTest {

    /**
     * The server's users data: tests read the codes it issues from here and write changed values
     * back.
     */
    private final JsonObject users = TestSupport.server().store().data("users");

    @Test
    public void mobileNumberChangedAndReadBack() throws Exception {
        // The first user's number is kept so it can be put back at the end.
        JsonObject user = users.getAsJsonArray("users").get(0).getAsJsonObject();
        String oldNumber = user.get("mobile").getAsString();
        Home home = signedInHome();
        // Home has the PTP reminder scheduled
        assertEquals(1, WorkManager.getInstance(home).getWorkInfosForUniqueWork("PTPReminder").get().size());
        TextView mobile = openProfile(home);
        // The profile number loads from the server in the background, hence the wait.
        TestSupport.waitFor(() -> oldNumber.equals(mobile.getText().toString()));

        ((EditText) home.findViewById(R.id.basicDetailsNewMobile)).setText("9000000001");
        // Sending the code opens the verification screen and makes the server record a code under
        // "1", the profile id that signedInHome stores.
        home.findViewById(R.id.basicDetailsSendCode).performClick();
        Intent intent = nextStarted(home);
        TestSupport.waitFor(() -> users.has("mobileCodes") && users.getAsJsonObject("mobileCodes").has("1"));
        UpdateMobileNumberActivity update = Robolectric.buildActivity(UpdateMobileNumberActivity.class, intent).setup().get();

        // A wrong code is refused in the server's reply, which shows as a toast.
        submit(update, R.id.verificationcode, "000000", R.id.okbtn);
        TestSupport.waitFor(() -> "Please enter valid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        // The recorded code succeeds, and the message screen opens with the change-number header.
        submit(update, R.id.verificationcode, users.getAsJsonObject("mobileCodes").get("1").getAsString(), R.id.okbtn);
        Intent done = nextStarted(update);
        assertEquals(ShowMessageActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("CHANGE MOBILE NUMBER", done.getStringExtra("headerText"));

        // A fresh Home loads the number from the server, which shows the change was saved and not
        // only displayed.
        TextView readBack = openProfile(signedInHome());
        TestSupport.waitFor(() -> "9000000001".equals(readBack.getText().toString()));
        // Puts the first user's number back in the shared data for later tests.
        user.addProperty("mobile", oldNumber);
    }

    @Test
    public void passwordResetThenSignInWithTheNewPassword() {
        String email = "supervisor@example.com";
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.loginEmail)).setText(email);
        // Forgot password starts the code screen for the typed email; the server keeps that code
        // in resetCodes.
        login.findViewById(R.id.loginForgotPassword).performClick();
        ResetPasswordStepTwo two = Robolectric.buildActivity(ResetPasswordStepTwo.class, nextStarted(login)).setup().get();
        submit(two, R.id.otpForgotPass, users.getAsJsonObject("resetCodes").get(email).getAsString(), R.id.resetPasswordOtpbtn);
        // The right code leads to step four, where both password fields are filled with the same
        // new value.
        ResetPasswordStepFour four = Robolectric.buildActivity(ResetPasswordStepFour.class, nextStarted(two)).setup().get();
        ((EditText) four.findViewById(R.id.confirmPassword)).setText("New@1234");
        submit(four, R.id.newPassword, "New@1234", R.id.resetPasswordBtn);
        // A finished reset returns to Login.
        assertEquals(Login.class.getName(), nextStarted(four).getComponent().getClassName());

        login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.loginEmail)).setText(email);
        // Signing in with the new password shows the server stored it.
        submit(login, R.id.loginPassword, "New@1234", R.id.loginButton);
        // The login code goes out only for the right password; its entry comes next
        assertEquals("Login", nextStarted(login).getStringExtra("fromWhere"));
        // Resets the second user's password in the shared data for later tests.
        users.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("password", "Super@123");
    }

    @Test
    public void rolesListedOnTheSignInScreen() {
        Spinner roles = Robolectric.buildActivity(Login.class).setup().get().findViewById(R.id.loginRole);
        // Roles come from the server, so the adapter only appears after the reply.
        TestSupport.waitFor(() -> roles.getAdapter() != null);
        // Three roles, with Supervisor at position 1.
        assertEquals(3, roles.getAdapter().getCount());
        assertEquals("Supervisor", ((TextView) roles.getAdapter().getView(1, null, roles)).getText().toString());
    }

    @Test
    public void todaysPtpsListedAndTheirTimesStored() {
        TestSupport.signIn();
        // Today's date in the default zone, so the added PTPs fall due today.
        String today = LocalDate.now().toString();
        JsonObject ptps = TestSupport.server().store().data("upkeep");
        // JsonParser accepts these single-quoted keys leniently. The two rows expected below are
        // the two with agentId '1'.
        for (String ptp : Arrays.asList("{agentId:'1',accountNo:'LN-2001',mobileNumber:'9811100001',ptp:'" + today + "T10:30:00'}",
                "{agentId:'1',accountNo:'LN-2002',ptp:'" + today + "T16:00:00'}", "{agentId:'2',accountNo:'LN-2003',ptp:'" + today + "T11:00:00'}"))
            ptps.getAsJsonArray("ptps").add(JsonParser.parseString(ptp));
        TodaysPtpActivity activity = Robolectric.buildActivity(TodaysPtpActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.todaysPtpList);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // A recycled row keeps nothing of the PTP it showed before (LN-2002 has no mobile number)
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("LN-2002", ((TextView) row.findViewById(R.id.tvAccNo)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tvMobile)).getText().toString());
        // Opening the screen also stores the listed PTPs' times on the device, in list order.
        assertEquals(Arrays.asList("10:30:00", "16:00:00"), EcollectDAO.getInstance(activity).getPTPTimeandDate());
    }

    @Test
    public void reminderPostedForAPtpDueWithinTheHourOnly() {
        // a zone where it is now 10 o'clock, so that two later hours of today exist whenever the test runs
        TimeZone before = TimeZone.getDefault();
        int utcHour = LocalTime.now(java.time.ZoneOffset.UTC).getHour();
        // For example, at 14 UTC the zone is GMT-4 and local time is 10. At 23 UTC it is GMT+11,
        // giving 10 the next day.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", utcHour > 22 ? 34 - utcHour : 10 - utcHour)));
        int hour = LocalTime.now().getHour();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With hour 10, later is 12:30:00 and soon is 11:30:00.
        String later = String.format("%02d:30:00", hour + 2), soon = String.format("%02d:30:00", hour + 1);

        // Only a PTP two hours away: the worker posts nothing and leaves its time stored.
        store(app, later);
        runWorker(app);
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(Collections.singletonList(later), EcollectDAO.getInstance(app).getPTPTimeandDate());

        // The PTP one hour away gets the notification, which opens today's PTP list. Its time
        // leaves the store, while the later one stays.
        store(app, later, soon);
        runWorker(app);
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("Did you collect PTPs ?", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(TodaysPtpActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(Collections.singletonList(later), EcollectDAO.getInstance(app).getPTPTimeandDate());
        // Restores the default zone for later tests.
        TimeZone.setDefault(before);
    }

    /**
     * Builds a JSON array of PTPs at the given times today, with commas only between entries, then
     * stores them for the agent. For example, two times give two objects.
     */
    private static void store(Context app, String... times) {
        StringBuilder json = new StringBuilder("[");
        for (String time : times) json.append(json.length() > 1 ? "," : "").append("{ptp:'").append(LocalDate.now()).append('T').append(time).append("'}");
        List<TodaysPTP> ptps = Arrays.asList(new Gson().fromJson(json.append(']').toString(), TodaysPTP[].class));
        EcollectDAO.getInstance(app).storePtpData(ptps, "agent@example.com");
    }

    /**
     * Calls doWork directly on this thread. Runnable::run serves as the executor, and the
     * remaining services are passed as null.
     */
    private static void runWorker(Context app) {
        new WorkerNotification(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
    }

    /** Home as sign-in leaves it: the agent and the profile in the preferences HomeFragment reads. */
    private static Home signedInHome() {
        Context app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // Stores the signed-in user as JSON under the key Home reads. commit writes synchronously,
        // so the value is there when Home is created.
        app.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit().putString("tokenDetails", gson.toJson(TestSupport.signIn())).commit();
        // The profile id '1' is the key under which the server records the mobile code.
        app.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE).edit()
                .putString("profileDetails", "{id:'1',primaryEMail:'agent@example.com',primaryMobileNumber:'9876543210'}").commit();
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    private static TextView openProfile(Home home) {
        home.findViewById(R.id.homeChangeMobile).performClick();
        // A single idle lets the profile views be laid out before the mobile field is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.basicDetailsMobile);
    }

    private static void submit(Activity activity, int field, String text, int button) {
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
    }

    private static Intent nextStarted(Activity activity) {
        // peek waits without taking the intent, and get then takes it, so later calls see only new
        // starts.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
