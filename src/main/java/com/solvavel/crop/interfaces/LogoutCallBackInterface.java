package com.solvavel.crop.interfaces;

import android.app.Activity;

import java.io.Serializable;

/**
 * Handed in by the caller of DSTakePictureActivity (extra "logout"); the scanner's logout button
 * calls it with the current activity.
 */
public interface LogoutCallBackInterface extends Serializable {
    void cropAARlogout(Activity activity);
}
