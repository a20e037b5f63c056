/*
 * Stand-in for the OpenInstall SDK (install/wake-up attribution), which can't be had here. There is no attribution
 * service to talk to: init() has nothing to set up, and getWakeUp() never brings wake-up data, as for an app opened
 * without an OpenInstall link, so the adapter is not called.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;

public class OpenInstall {

    public static void init(Context context) {
        // no attribution service here: nothing to set up
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        // no attribution service here: there is never wake-up data to deliver
    }
}
