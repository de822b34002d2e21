/*
 * A TextView subclass whose setSpanText sets the given string as plain text, so markup such as <b>
 * tags shows literally.
 */
package bribevan.talk;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for a chat message's text.
 */
public class GifTextView extends TextView {

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(Handler handler, String text) {
        setText(text);
    }
}
