package com.solvavel.ecollectCF.helper;

import android.content.Intent;
import android.os.CountDownTimer;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Login;

/** The session timers: a session idle for too long, or left in the background too long, ends at Login. */
public class EcollectHelper {

	public static final CountDownTimer COUNTER_CLASS = new SessionTimer(15 * 60 * 1000L);
	public static final CountDownTimer ONPAUSE_COUNTER = new SessionTimer(5 * 60 * 1000L);

	private static class SessionTimer extends CountDownTimer {

		SessionTimer(long millis) {
			super(millis, millis);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The idle timer ticks first as it starts, when a screen comes back: the background timer stops.
			if (this == COUNTER_CLASS) {
				ONPAUSE_COUNTER.cancel();
			}
		}

		@Override
		public void onFinish() {
			if (HomeFragment.agentObj == null || ApplicationHelper.context == null) {
				return;
			}
			HomeFragment.agentObj = null;
			Intent intent = new Intent(ApplicationHelper.context, Login.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			ApplicationHelper.context.startActivity(intent);
		}
	}
}
