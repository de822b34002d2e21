package com.dratevo.android.prase;

import android.content.Context;

import com.dratevo.android.entity.Notice;

import org.json.JSONException;
import org.json.JSONObject;

import bribevan.xpxnet.net.NetObject;

/**
 * Parses the server's detail replies.
 */
public class DetialPrase {

    /**
     * Fills the notice the reply is for. Returns false, filling nothing, when the reply reports an
     * error (code other than 0) or can't be parsed.
     */
    public static boolean praseNoticeAndNew(Context context, NetObject net) {
        try {
            JSONObject reply = new JSONObject(net.result);
            if (reply.getInt("code") != 0)
                return false;
            JSONObject data = reply.getJSONObject("data");
            // All values are read before any is stored, so a missing key leaves the notice
            // unchanged.
            String tital = data.getString("tital");
            String uid = data.getString("uid");
            String content = data.getString("content");
            String time = data.getString("time");
            int readcount = data.getInt("readcount");
            // net.item must be the Notice the request was made with; any other type throws
            // ClassCastException.
            Notice notice = (Notice) net.item;
            notice.tital = tital;
            notice.uid = uid;
            notice.content = content;
            notice.time = time;
            notice.readcount = readcount;
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
