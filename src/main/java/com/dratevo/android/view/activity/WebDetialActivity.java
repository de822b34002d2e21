/*
 * Holds the web-detail screen's views, notice and click listeners as public fields that the
 * presenter fills and reads; onCreate and onDestroy forward to the presenter, and the back
 * listener closes the screen.
 */
package com.dratevo.android.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratevo.android.entity.Notice;
import com.dratevo.android.presenter.WebDetialPresenter;

import bribevan.appbase.BaseActivity;

public class WebDetialActivity  extends BaseActivity {
    public WebView mWebView;
    public Notice notice;
    public RelativeLayout shade;
    public TextView title;
    public TextView name;
    public TextView time;
    public TextView count;
    public ImageView countimg;
    public TextView content;
    /**
     * Built during field initialisation, before onCreate, so its constructor may only keep
     * references; all view work waits for Create.
     */
    public WebDetialPresenter mWebDetialPresenter = new WebDetialPresenter(this);
    public ImageView btnBach;
    public View.OnClickListener doShareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mWebDetialPresenter.doShare();
        }
    };
    public View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base activity is set up before the presenter sets the
        // content view.
        mWebDetialPresenter.Create();
    }

    @Override
    protected void onDestroy(){
        mWebDetialPresenter.Destroy();
        super.onDestroy();
    }
}
