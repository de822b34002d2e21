package com.dratevo.android;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.dratevo.R;

import bribevan.mywidget.MyLinearLayout;

public class ViewHelp {

    /**
     * Adds one label with that text on that background to the row's label strip.
     */
    public static void measureConversationLable(MyLinearLayout lables, String text, int background, LayoutInflater inflater) {
        // attachToRoot false gives the label the strip's layout params; addView then attaches it
        // once.
        TextView lable = (TextView) inflater.inflate(R.layout.conversation_lable, lables, false);
        lable.setText(text);
        lable.setBackgroundResource(background);
        lables.addView(lable);
    }
}
