/*
 * Schedules the next run of the SDK's background service, using AlarmManager with AppBrainService
 * or JobScheduler with AppBrainJobService. schedule always replaces existing work, while
 * rescheduleIfNeeded keeps a pending job and only adds one when none exists. scheduleJob steps
 * through fallbacks (persisted, then unpersisted, then an adjusted delay) and logs the last
 * failure if all fail.
 */
package com.appbrain.ads;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import app.core2.AppContextHolder;
import app.core2.AppProperties;
import app.core2.PackageUtil;
import logging.Logger;

public final class JobSchedulerHelper {
    /**
     * Schedules a run after delayMillis ms; a negative delayMillis only cancels pending work. Below
     * API 24, or when forcealm is 1, AlarmManager is used instead of JobScheduler.
     */
    public static void schedule(long delayMillis) {
        boolean useAlarm = true;
        if (Build.VERSION.SDK_INT >= 24) {
            if (Prefs.getIntSetting(0, "forcealm") != 1) {
                useAlarm = false;
            }
        }
        if (useAlarm) {
            scheduleAlarm(delayMillis);
            return;
        }
        scheduleJob(delayMillis);
    }

    static void rescheduleIfNeeded() {
        boolean useAlarm;
        if (Build.VERSION.SDK_INT >= 24) {
            useAlarm = Prefs.getIntSetting(0, "forcealm") == 1;
        } else {
            useAlarm = true;
        }
        if (useAlarm) {
            // Re-arming an alarm with delay 0 cancels and replaces any earlier one, so the alarm
            // path always runs soon.
            scheduleAlarm(0L);
            return;
        }
        boolean pending = false;
        // Matching on the service class name finds this SDK's job whatever its id.
        for (JobInfo info : ((JobScheduler) AppContextHolder.get().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            if (TextUtils.equals(info.getService().getClassName(), AppBrainJobService.class.getName())) {
                pending = true;
                break;
            }
        }
        // Keeping an existing pending job leaves its scheduled time unchanged.
        if (!pending) {
            scheduleJob(0L);
        }
    }

    @TargetApi(21)
    private static Exception trySchedule(JobScheduler jobScheduler, long delayMillis, boolean persisted) {
        Context context = AppContextHolder.get();
        JobInfo.Builder builder;
        Exception e;
        try {
            int jobId;
            Integer configuredId = AppProperties.get().getJobId();
            // A missing or zero configured id falls back to a fixed default job id.
            if (configuredId == null || configuredId.intValue() == 0) {
                jobId = 1205629301;
            } else {
                jobId = configuredId.intValue();
            }
            builder = new JobInfo.Builder(jobId, new ComponentName(context, AppBrainJobService.class));
            // A persisted job requires the RECEIVE_BOOT_COMPLETED permission, or JobScheduler
            // rejects it; scheduleJob checks that first.
            builder.setPersisted(persisted);
            builder.setMinimumLatency(delayMillis);
        } catch (Exception e3) {
            e = e3;
            e.getMessage();
            return e;
        }
        try {
            // Deadline allows 10% slack plus one second; delayMillis = 60000 gives a 67000 ms
            // deadline.
            builder.setOverrideDeadline((long) (((double) delayMillis) * 1.1d + 1000.0d));
            // Scheduling with an id already in use replaces the pending job that has that id.
            int schedule = jobScheduler.schedule(builder.build());
            // Any result but RESULT_SUCCESS is turned into an exception and returned.
            if (schedule == JobScheduler.RESULT_SUCCESS) {
                return null;
            }
            throw new IllegalStateException("JobScheduler failed: ".concat(String.valueOf(schedule)));
        } catch (Exception e3) {
            e = e3;
        }
        e.getMessage();
        return e;
    }

    private static void scheduleAlarm(long delayMillis) {
        Context context = AppContextHolder.get();
        // Request code 0 and the same intent yield a matching PendingIntent each call, which lets
        // cancel remove the alarm set earlier.
        PendingIntent service = PendingIntent.getService(context, 0, new Intent(context, AppBrainService.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first keeps at most one alarm for this intent; a negative delayMillis leaves
        // it cancelled.
        alarmManager.cancel(service);
        if (delayMillis >= 0) {
            // ELAPSED_REALTIME: the delay counts from boot time including sleep, and the alarm
            // does not wake the device.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMillis, service);
        }
    }

    @TargetApi(21)
    private static void scheduleJob(long delayMillis) {
        Context context = AppContextHolder.get();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Every pending job for AppBrainJobService is cancelled first, so at most one stays after
        // this call.
        for (JobInfo id : jobScheduler.getAllPendingJobs()) {
            if (TextUtils.equals(id.getService().getClassName(), AppBrainJobService.class.getName())) {
                jobScheduler.cancel(id.getId());
            }
        }
        if (delayMillis < 0) {
            return;
        }
        // Persistence across reboots is requested only when the app holds RECEIVE_BOOT_COMPLETED.
        boolean persisted = PackageUtil.getPackageManager().checkPermission("android.permission.RECEIVE_BOOT_COMPLETED", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        Exception trySchedule = trySchedule(jobScheduler, delayMillis, persisted);
        if (trySchedule == null) {
            return;
        }
        // If the persisted attempt failed, the same delay is retried unpersisted.
        if (persisted) {
            trySchedule = trySchedule(jobScheduler, delayMillis, false);
            if (trySchedule == null) {
                return;
            }
        }
        // Retry with an adjusted interval when the requested one was 0 or longer than a week.
        if (delayMillis == 0 || delayMillis > 604800000) {
            long adjustedDelay;
            if (delayMillis == 0) {
                // Replacement is 1 ms for 0 and 604800000 ms for longer delays, tried persisted
                // first, then unpersisted.
                adjustedDelay = 1;
            } else {
                adjustedDelay = 604800000;
            }
            trySchedule = trySchedule(jobScheduler, adjustedDelay, persisted);
            if (trySchedule == null) {
                Logger.debug("Scheduling job succeeded, but interval had to be changed to ".concat(String.valueOf(adjustedDelay)));
                return;
            } else if (persisted) {
                trySchedule = trySchedule(jobScheduler, adjustedDelay, false);
                if (trySchedule == null) {
                    Logger.debug("Scheduling job succeeded, but interval had to be changed to ".concat(String.valueOf(adjustedDelay)));
                    return;
                }
            }
        }
        // Reached only after every attempt failed; the exception logged is from the last attempt.
        Logger.error("scheduleJob", trySchedule);
    }
}
