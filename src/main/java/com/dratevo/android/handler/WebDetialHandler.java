/*
 * Turns messages posted to the detail screen's handler into UI work on the handler's thread: code
 * 2490001 hides the wait dialog and shows the network-error string, and code 100300 hides it,
 * hands the NetObject to the parser and refreshes the views only when parsing returns true.
 */
package com.dratevo.android.handler;

import android.os.Handler;
import android.os.Message;

import com.dratevo.R;
import com.dratevo.android.prase.DetialPrase;
import com.dratevo.android.view.activity.WebDetialActivity;

import bribevan.apputils.AppUtils;
import bribevan.xpxnet.net.NetObject;

public class WebDetialHandler  extends Handler {

    public WebDetialActivity theActivity;

    public WebDetialHandler(WebDetialActivity mWebDetialActivity ) {
        this.theActivity = mWebDetialActivity ;
    }

    @Override
    public void handleMessage(Message msg) {

        // Any other code falls through to default and is ignored.
        switch (msg.what) {

            case 2490001:
                theActivity.waitDialog.hide();
                AppUtils.showMessage(theActivity,theActivity.getString(R.string.error_net_network));
                break;
            case 100300:
                theActivity.waitDialog.hide();
                if(DetialPrase.praseNoticeAndNew(theActivity,(NetObject) msg.obj))
                    theActivity.mWebDetialPresenter.upDateView();
                break;
            default:
                break;
        }
    }
}
