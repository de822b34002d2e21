/*
 * Fetches a notice's detail from the server off the main thread and reports back through a
 * Handler. getNewsAndNoticesDetial shows the caller's wait dialog, runs get on a new thread and
 * posts either the reply paired with the notice or the unreachable code; this code does not
 * dismiss the dialog.
 */
package com.dratevo.android.asks;

import android.content.Context;
import android.os.Handler;

import com.dratevo.android.entity.Notice;
import com.dratevo.android.view.DratevoApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import bribevan.appbase.BaseActivity;
import bribevan.xpxnet.net.NetObject;

/**
 * Detail requests to the app's server. Replies reach the handler as what 100300 with a NetObject,
 * or what 2490001 when the server can't be reached.
 */
public class DetialAsks {

    public static void getNewsAndNoticesDetial(Context context, final Handler handler, final Notice notice) {
        if (context instanceof BaseActivity)
            ((BaseActivity) context).waitDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The id is URL-encoded as UTF-8, so an id holding spaces or '&' cannot break
                    // the query string.
                    String result = get(DratevoApplication.mApp.server + "/notice/detial?id=" + URLEncoder.encode(notice.id, "UTF-8"));
                    handler.obtainMessage(100300, new NetObject(result, notice)).sendToTarget();
                } catch (IOException e) {
                    // Any IOException while connecting or reading, a refused connection or a
                    // timeout among them, becomes the same empty message.
                    handler.sendEmptyMessage(2490001);
                }
            }
        }).start();
    }

    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are 10 seconds, so a silent server ends in an IOException instead of
        // blocking the thread indefinitely.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer))
                out.write(buffer, 0, n);
            // The body is decoded only after all bytes are read, so a multibyte character split
            // across two 4096-byte chunks stays intact.
            return out.toString("UTF-8");
        } finally {
            // Runs whether reading succeeds or throws.
            connection.disconnect();
        }
    }
}
