/*
 * Lazily creates one shared AppManager, which pushes each added Activity onto a stack in the order
 * they arrive.
 */
package com.velrero.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 
 * <b>功能描述：</b>Activity 管理，一个实例保存加入的 Activity
 */
public class AppManager {

	private static AppManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		// Duplicates are kept: adding the same Activity twice stores it twice.
		activityStack.add(activity);
	}
}
