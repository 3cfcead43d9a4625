/*
 * Posts a reminder about today's PTPs when the first stored PTP hour is due or near, then removes
 * that entry. doWork calls doNotification, which builds a notification that opens
 * TodaysPtpActivity, creates its channel on Android O and later, reads PTP times through
 * EcollectDAO and compares the hour of the first one with the current hour. Failures while
 * reading, parsing or deleting are printed, and the work still reports success.
 */
package com.solvavel.ecollectCF.autosync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvavel.ecollectCF.activity.TodaysPtpActivity;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.encollect_Lendinkart.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkerNotification extends Worker {
    private Context context;

    public WorkerNotification(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
        context = appContext;
    }

    @NonNull
    private ForegroundInfo createForegroundInfo() {
        // Uses id 1 for the same notification. Calling it runs the whole check in doNotification,
        // so it may also post the reminder and delete an entry.
        return new ForegroundInfo(1, doNotification());
    }

    private Notification doNotification(){
        Intent notificationIntent = new Intent(context, TodaysPtpActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        Notification.Builder builder = new Notification.Builder(context);
        Notification mNotification = builder.setContentTitle("Did you collect PTPs ?").setSmallIcon(R.drawable.login_bank_icon)
                .setContentText("You have PTPs to be collected for today.")
                .setTicker("New Message Alert!")
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(("You have PTPs to be collected for today. Click here and start to collect")))
                .setContentIntent(resultPendingIntent).build();


        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            builder.setChannelId("encollectchannel");
            // Rebuild so the posted notification carries the channel id
            mNotification = builder.build();
        }

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("encollectchannel", "NotificationDemo", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        try {
            List<String> ptpTimeandDate = EcollectDAO.getInstance(context).getPTPTimeandDate();
            int systemTimeInt = 0;
            int ptpTimeInt = 0;

            if(ptpTimeandDate!=null&&ptpTimeandDate.size()>0) {
                Calendar now = Calendar.getInstance();
                systemTimeInt = now.get(Calendar.HOUR_OF_DAY);

                String[] ptpTimeStrArr = ptpTimeandDate.get(0).split(":");
                // Only the text before the first colon counts, so "14:30" gives 14. A non-numeric
                // hour throws, the catch below swallows it, and nothing is posted or deleted.
                ptpTimeInt = Integer.valueOf(ptpTimeStrArr[0]);
            } else {
                ptpTimeandDate = new ArrayList<>();
            }

            // Example: a first entry of "14:30" at 13:05 gives 14 - 13 = 1 and notifies, while at
            // 16:00 it gives -2, which also notifies. An empty list leaves both values at 0, and
            // the size check below blocks the post.
            int diff = ptpTimeInt - systemTimeInt;

            // Notify when the next PTP hour is at most one hour away, then drop that entry
            if(diff<=1) {
                if (!(ptpTimeandDate.size()<=0)) {
                    mNotificationManager.notify(0, mNotification);
                    // Removing the entry that fired means the next run checks the following entry
                    // instead of repeating this alert.
                    EcollectDAO.getInstance(context).deletePTP_TIME(ptpTimeandDate.get(0));
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return mNotification;
    }

    @Override
    @NonNull
    public ListenableWorker.Result doWork() {
        doNotification();

        // This is reported even after a caught exception, so WorkManager does not retry the run.
        return ListenableWorker.Result.success();
    }
}
