// Stand-in for Toaster (com.hjq.toast, not served): its foreground-activity tracker. The
// stand-in update dialog (com.azhon.appupdate) also asks it for the activity to show on.
package com.hjq.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static ActivityStack instance;
    private static Application registered;
    private volatile WeakReference<Activity> foreground = new WeakReference<>(null);

    private ActivityStack() {
    }

    public static synchronized void register(Application application) {
        if (instance == null) {
            instance = new ActivityStack();
        }
        if (registered != application) {
            application.registerActivityLifecycleCallbacks(instance);
            registered = application;
        }
    }

    /** The activity last created, started or resumed that is not finishing, or null. */
    public static synchronized Activity getForegroundActivity() {
        Activity activity = instance == null ? null : instance.foreground.get();
        return activity == null || activity.isFinishing() || activity.isDestroyed() ? null : activity;
    }

    private void set(Activity activity) {
        foreground = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        set(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        set(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        set(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (foreground.get() == activity) foreground = new WeakReference<>(null);
    }
}
