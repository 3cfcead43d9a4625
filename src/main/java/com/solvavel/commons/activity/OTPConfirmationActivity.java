package com.solvavel.commons.activity;

import android.app.Activity;

public class OTPConfirmationActivity extends Activity {
}
