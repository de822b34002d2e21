/*
 * A LinearLayout subclass, inflatable from XML through its two-argument constructor, adding no
 * behaviour of its own.
 */
package bribevan.mywidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds a conversation row's labels.
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
