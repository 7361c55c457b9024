/*
 * Launches the app component that a settings list row names. A tap reads the row's packageName and
 * className, builds an explicit MAIN intent for a new task, vibrates briefly and starts the intent
 * only when the package manager resolves it. Rows with a null or empty name do nothing.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import garleto.ListIter;

final class LaunchComponentAction implements garleto.ListIterStateListener {
    /**
     * Guards against re-entrant state changes while a launch is in progress.
     */
    private boolean running;
    final SystemSettings settings;

    LaunchComponentAction(SystemSettings _settings) {
        super();
        settings = _settings;
    }

    @Override
    public void onStateChanged(ListIter it, boolean state) {
        if (running == false) {
            running = true;
            
            String pkg = settings.listModel.getStringValue(it, "packageName");
            String cls = settings.listModel.getStringValue(it, "className");
            // Both names must be non-null and non-empty, because a ComponentName needs both a
            // package and a class.
            if (pkg != null && cls != null &&
                pkg.length() > 0 && cls.length() > 0) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                ComponentName component = new ComponentName(pkg, cls);
                intent.setComponent(component);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                // Same one-shot pattern as the toggles: 0 ms wait, 1 ms on, 40 ms off, 41 ms on.
                long[] vPattern = { 0, 1, 40, 41 };
                Vibrator vibrator = (Vibrator)settings.getSystemService("vibrator");
                vibrator.vibrate(vPattern, -1);
                
                // resolveActivity returns null when no installed activity matches, for example
                // when the package is gone, so the start is skipped; the catch covers any
                // remaining failure.
                if (settings.getPackageManager().resolveActivity(intent,
                        PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    try {
                        settings.startActivity(intent);
                    } catch (ActivityNotFoundException ex) { }
                }
            }
            // Cleared on every path once the attempt ends, including rows that were skipped.
            running = false;
        }
    }
}
