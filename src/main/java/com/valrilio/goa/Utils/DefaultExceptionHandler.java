/*
 * Crash handler that logs the throwable, starts the app's launch activity as a fresh task and then
 * kills its own process, so the app comes back up at its entry screen.
 */
package com.valrilio.goa.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Activity activity;

    public DefaultExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("DefaultExceptionHandler", "Uncaught, restarting", throwable);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK only takes effect together with NEW_TASK; together they discard the crashed
        // task's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Killed only after startActivity returns, so the relaunch is already with the system.
        Process.killProcess(Process.myPid());
    }
}
