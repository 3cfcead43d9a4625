package com.solvavel.commons.activity;

import android.app.Activity;

public class ResetPasswordStepFour extends Activity {
}
