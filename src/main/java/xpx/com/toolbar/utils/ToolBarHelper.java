package xpx.com.toolbar.utils;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Status bar and tool bar helpers for the activities.
 */
public class ToolBarHelper {

    /**
     * Sets the status bar color and lets the layout draw under the status bar.
     */
    public static void setSutColor(Activity activity, int color) {
        // Window.setStatusBarColor exists from API 21 on; with LAYOUT_FULLSCREEN the content
        // starts at the top of the screen.
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void hidToolbar(Activity activity, RelativeLayout toolbar) {
        toolbar.setVisibility(View.GONE);
    }
}
