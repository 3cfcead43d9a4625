package com.solvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.encollect_Lendinkart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: Login → login code → ResetPasswordStepTwo in login mode → Home, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String EMAIL = "agent@example.com";

    @Test
    public void signInFromLoginReachesHome() {
        JsonObject users = TestSupport.server().store().data("users");
        int attended = users.getAsJsonArray("attendance").size();
        Login login = Robolectric.buildActivity(Login.class).setup().get();

        submit(login, R.id.loginPassword, "", R.id.loginButton);
        assertEquals("Enter Email Id and Password", ShadowToast.getTextOfLatestToast());
        submit(login, R.id.loginPassword, "wrong", R.id.loginButton);
        waitForToast("Invalid user name and password combination.");
        assertNull(shadowOf(login).getNextStartedActivity());

        submit(login, R.id.loginPassword, "Agent@123", R.id.loginButton);
        Intent intent = nextStarted(login);
        ResetPasswordStepTwo step = Robolectric.buildActivity(ResetPasswordStepTwo.class, intent).setup().get();

        submit(step, R.id.otpForgotPass, "", R.id.resetPasswordOtpbtn);
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        submit(step, R.id.otpForgotPass, "000000x", R.id.resetPasswordOtpbtn);
        waitForToast("The code is not valid. Please enter the code sent to you.");
        assertNull(shadowOf(step).getNextStartedActivity());

        submit(step, R.id.otpForgotPass, users.getAsJsonObject("codes").get(EMAIL).getAsString(), R.id.resetPasswordOtpbtn);
        Intent home = nextStarted(step);
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(Home.class, home).setup();
        TestSupport.waitFor(() -> users.getAsJsonArray("attendance").size() > attended);
        // The token Home holds is the one the server issued and accepted (attendance needs it).
        JsonObject attendance = users.getAsJsonArray("attendance").get(attended).getAsJsonObject();
        assertEquals(attendance.get("SessionId").getAsString(), HomeFragment.agentObj.getAccess_token());
        assertEquals(EMAIL, HomeFragment.agentObj.getUser_name());
    }

    private static void submit(Activity activity, int field, String text, int button) {
        if (field == R.id.loginPassword)
            ((EditText) activity.findViewById(R.id.loginEmail)).setText(EMAIL);
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
    }

    private static void waitForToast(String message) {
        TestSupport.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent nextStarted(Activity activity) {
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
