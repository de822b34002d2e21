package com.dratevo.android.view.activity;

import android.os.Bundle;

import com.dratevo.android.entity.Meeting;

import bribevan.appbase.BaseActivity;

/**
 * Attendance of the meeting handed in as the "meeting" extra.
 */
public class AttdenceActivity extends BaseActivity {

    public Meeting meeting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent has no "meeting" extra.
        meeting = (Meeting) getIntent().getSerializableExtra("meeting");
    }
}
