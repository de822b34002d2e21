package bribevan.apputils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class AppUtils {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The text with each occurrence of key drawn in the given color.
     */
    public static Spanned highlight(String text, String key, int color) {
        SpannableString spannable = new SpannableString(text);
        // Each search starts after the last match, so matches never overlap: key "aa" in "aaa"
        // colors only 0..2. An empty key colors nothing.
        for (int i = text.indexOf(key); key.length() > 0 && i >= 0; i = text.indexOf(key, i + key.length()))
            spannable.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Shows an unread count; the view is hidden when there is none.
     */
    public static void measureHit(TextView hit, int count) {
        hit.setText(String.valueOf(count));
        // GONE, not INVISIBLE, so a count of zero or below takes no room.
        hit.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
