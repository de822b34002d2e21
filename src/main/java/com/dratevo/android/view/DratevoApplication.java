package com.dratevo.android.view;

import android.app.Application;
import android.content.pm.PackageManager;

import com.dalredor.autoupdate.NotificationFuncManager;

import bribevan.appbase.ContactManager;

public class DratevoApplication extends Application {

    public static DratevoApplication mApp;
    /**
     * The app's server address.
     */
    public String server = "http://localhost:8090";
    public ContactManager contactManager = new ContactManager();
    /**
     * When the app was last installed or updated.
     */
    public long updatatime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else here, so mApp is ready once onCreate has run.
        mApp = this;
        try {
            updatatime = getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Zero stands for unknown when the package can't be looked up.
            updatatime = 0;
        }
        NotificationFuncManager.init(getPackageName(), this);
    }

    /**
     * URL of a source's image on the app's server.
     */
    public String measureImg(String sourceId) {
        return server + "/images/" + sourceId + ".png";
    }
}
