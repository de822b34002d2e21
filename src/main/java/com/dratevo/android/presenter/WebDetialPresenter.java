/*
 * Drives the web-detail screen by writing into the activity's public fields. The constructor
 * builds the response handler, and Create inflates the layout, binds the views, reads the notice
 * from the intent and sends the detail request. upDateView later copies the notice's fields into
 * those views once the handler reports a successful parse. Resume, Pause, Destroy, Start and
 * doShare do nothing.
 */
package com.dratevo.android.presenter;

import android.graphics.Color;
import android.view.View;

import com.dratevo.R;
import com.dratevo.android.asks.DetialAsks;
import com.dratevo.android.handler.WebDetialHandler;
import com.dratevo.android.view.DratevoApplication;
import com.dratevo.android.view.activity.WebDetialActivity;

import bribevan.appbase.Presenter;
import bribevan.appbase.entity.Contacts;

import xpx.com.toolbar.utils.ToolBarHelper;

public class WebDetialPresenter implements Presenter{
    public WebDetialActivity mWebDetialActivity;
    public WebDetialHandler mWebDetialHandler;

    public WebDetialPresenter(WebDetialActivity mWebDetialActivity) {
        this.mWebDetialActivity = mWebDetialActivity;
        // Runs while the activity's fields initialise, so the handler exists before initView sends
        // the request; the no-argument Handler constructor ties it to the looper of the
        // constructing thread.
        mWebDetialHandler = new WebDetialHandler(mWebDetialActivity) ;
    }

    @Override
    public void Create() {
        initView();
    }

    @Override
    public void Resume() {

    }

    @Override
    public void Pause() {

    }

    @Override
    public void Destroy() {

    }


    public void doShare()
    {

    }

    @Override
    public void initView() {
        ToolBarHelper.setSutColor(mWebDetialActivity,Color.argb(0,255,255,255));
        // Must come before the findViewById calls below, which return null until the layout is
        // set.
        mWebDetialActivity.setContentView(R.layout.activity_webdetialex);
        mWebDetialActivity.mToolBarHelper.hidToolbar(mWebDetialActivity,mWebDetialActivity.findViewById(R.id.buttomaciton));
        mWebDetialActivity.measureStatubar(mWebDetialActivity,mWebDetialActivity.findViewById(R.id.stutebar));
        mWebDetialActivity.btnBach = mWebDetialActivity.findViewById(R.id.back);
        // The notice extra is required: its classification is read at once below, so a missing
        // extra throws NullPointerException.
        mWebDetialActivity.notice = mWebDetialActivity.getIntent().getParcelableExtra("notice");
        mWebDetialActivity.shade = mWebDetialActivity.findViewById(R.id.shade);
        mWebDetialActivity.title = mWebDetialActivity.findViewById(R.id.title);
        mWebDetialActivity.name = mWebDetialActivity.findViewById(R.id.name);
        mWebDetialActivity.time = mWebDetialActivity.findViewById(R.id.time);
        mWebDetialActivity.count = mWebDetialActivity.findViewById(R.id.count);
        mWebDetialActivity.countimg = mWebDetialActivity.findViewById(R.id.countimg);
        mWebDetialActivity.content = mWebDetialActivity.findViewById(R.id.content);

        // Entries whose classification contains the conversation_notice string hide both the
        // read-count icon and its number.
        if(mWebDetialActivity.notice.classification.contains(mWebDetialActivity.getString(R.string.conversation_notice)))
        {
            mWebDetialActivity.countimg.setVisibility(View.INVISIBLE);
            mWebDetialActivity.count.setVisibility(View.INVISIBLE);
        }
        mWebDetialActivity.btnBach.setOnClickListener(mWebDetialActivity.backListener);
        // Sent last, after every view is bound, since a successful response ends in upDateView
        // writing to them.
        DetialAsks.getNewsAndNoticesDetial(mWebDetialActivity,mWebDetialHandler,mWebDetialActivity.notice);
    }

    public void upDateView()
    {
        mWebDetialActivity.count.setText(String.valueOf(mWebDetialActivity.notice.readcount));
        mWebDetialActivity.title.setText(mWebDetialActivity.notice.tital);
        // The author name comes from the in-memory contacts map keyed by uid; with no match the
        // name view keeps its layout text.
        Contacts mContacts = DratevoApplication.mApp.contactManager.contactsHashMap.get(mWebDetialActivity.notice.uid);
        if(mContacts!=null)
        {
            mWebDetialActivity.name.setText(mContacts.getName());
        }
        mWebDetialActivity.content.setText(mWebDetialActivity.notice.content);
        mWebDetialActivity.time.setText(mWebDetialActivity.notice.time);
    }

    @Override
    public void Start() {

    }



}
