package com.dratevo.android.asks;

import com.dratevo.android.view.DratevoApplication;

public class ContactsAsks {

    /**
     * URL of a contact's avatar on the app's server.
     */
    public static String getContactIconUrl(String uid) {
        // The server is read at call time, so a changed server takes effect at once.
        return DratevoApplication.mApp.server + "/images/contact_" + uid + ".png";
    }
}
