package bribevan.appbase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.RelativeLayout;

import xpx.com.toolbar.utils.ToolBarHelper;

/**
 * Base of the app's activities: the tool bar helper and the wait dialog are ready once onCreate
 * has run, before the subclass uses them.
 */
public class BaseActivity extends Activity {

    public ToolBarHelper mToolBarHelper;
    public ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolBarHelper = new ToolBarHelper();
        waitDialog = new ProgressDialog(this);
    }

    /**
     * Gives the status bar placeholder the height of the system status bar.
     */
    public void measureStatubar(Activity activity, RelativeLayout stutebar) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension; the placeholder then
        // keeps its layout height.
        if (resourceId > 0)
            stutebar.getLayoutParams().height = activity.getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, as the dialog is tied to this activity's window.
        waitDialog.dismiss();
        super.onDestroy();
    }
}
