/*
 * Lazily creates one instance per process, holding the display metrics read on that first call;
 * later calls return the same instance whatever context they pass.
 */
package bribevan.appbase;

import android.content.Context;
import android.util.DisplayMetrics;

public class AppActivityManager {

    private static AppActivityManager mAppActivityManager;
    public DisplayMetrics mScreenDefine;

    private AppActivityManager(Context context) {
        mScreenDefine = context.getResources().getDisplayMetrics();
    }

    public static synchronized AppActivityManager getAppActivityManager(Context context) {
        if (mAppActivityManager == null)
            mAppActivityManager = new AppActivityManager(context.getApplicationContext());
        return mAppActivityManager;
    }
}
