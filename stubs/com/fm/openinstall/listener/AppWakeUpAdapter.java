/*
 * Stand-in for the OpenInstall SDK: receiver of wake-up data (see OpenInstall.getWakeUp, which never has any here).
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {

    public abstract void onWakeUp(AppData appData);
}
