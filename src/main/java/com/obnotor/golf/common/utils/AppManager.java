/*
 * Keeps one process-wide, ordered list of the activities that callers add, so they can finish all
 * of them or unwind back to a given screen. Entries leave the list when it is cleared or unwound,
 * or when they are found destroyed during addActivity and returnToActivity.
 */
package com.obnotor.golf.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记下打开的界面(按打开顺序)，用于一次关闭多个界面
 */
public class AppManager {

    private static AppManager instance;

    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        removeDestroyedActivities();
        // Removing first keeps one entry per activity and moves a re-added one to the end.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /**
     * 关闭记下的所有界面
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 回到 cls 界面：关闭在它之后记下的所有界面；没有记下 cls 时什么都不关
     */
    public void returnToActivity(Class<?> cls) {
        removeDestroyedActivities();
        int index = -1;
        // Searches from the end, so the newest instance of the exact class wins; a subclass does
        // not match.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        // Example: with the list [A, B, C, D] and cls B, index is 1, so D and then C are finished
        // and removed, leaving [A, B].
        while (activityStack.size() > index + 1) {
            Activity activity = activityStack.remove(activityStack.size() - 1);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void removeDestroyedActivities() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
