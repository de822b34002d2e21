/*
 * Shows and removes one progress notification for an update download. init() builds the shared
 * instance, which gets the system notification service and, on Android 8.0 and later, registers a
 * silent minimum-importance channel; getInstance() returns null until init() has run. Every post
 * and cancel uses the fixed ID, so each progress call replaces the previous bar.
 */
package com.dalredor.autoupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public class NotificationFuncManager {
    public static NotificationFuncManager mNotificationFuncManager;
	public NotificationManager mNotificationManager ;
	public Context context ;
    private NotificationChannel channel;
    public static final int ID = 10000;
    private int badgecount = 0;
    private static long mForegroundRemindPreTime;
    private static long mNotificationRemindTime;

    private static final long REMIND_PERIOD = 5 * 1000;

	public static int NOTIFICATION_ID_UPLOAD = 0;
	public static int NOTIFICATION_ID_DOWNLOAD = 1;
	private static final Random RANDOM = new Random();

    private boolean ishow = true;
    private static final String channel_Name_download_updata = "自动更新";
    /**
     * IMPORTANCE_MIN keeps the update notification out of the way, with no sound and no status-bar
     * icon.
     */
    private static final int importance_download_updata = NotificationManager.IMPORTANCE_MIN;
    private String channel_Id_download_updata = "updata";

    public NotificationFuncManager(String id, Context mContext)
	{
        // the channel id is prefixed with the caller's id
        channel_Id_download_updata = id + channel_Id_download_updata;
        context = mContext;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(channel_Id_download_updata, channel_Name_download_updata, importance_download_updata);
        }
	}

    /**
     * Calling init() again replaces the shared instance and re-registers the channel under the new
     * id.
     */
    public static void init(String id, Context context) {
        mNotificationFuncManager = new NotificationFuncManager(id,context);
    }

	public static synchronized NotificationFuncManager getInstance() {
        return mNotificationFuncManager;
	}

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(String channel_id, String channel_name, int importance) {
        channel = new NotificationChannel(channel_id, channel_name, importance);
        // The constructor passes this same id, so lights, vibration and sound are switched off for
        // the update channel.
        if (channel_id.equals(channel_Id_download_updata)) {
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
        }
        mNotificationManager.createNotificationChannel(channel);
    }
	
	public void creatDownloadNotifiction(long max,long now)
	{
            // On Android 8.0 and later the channel's settings override the lights, vibration and
            // defaults set here; they only apply on older versions.
            Notification notification = new NotificationCompat.Builder(context, channel_Id_download_updata)
                        .setContentTitle("正在下载更新")
                        .setContentText("")
                        .setAutoCancel(false)
                        .setSmallIcon(R.drawable.icon)
                        .setWhen(System.currentTimeMillis())
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon))
                        .setLights(Color.GREEN, 1000, 1000)
                        .setProgress((int) max, (int) now, false)
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setVibrate(new long[]{0, 200})
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .build();
            mNotificationManager.notify(ID,notification);
	}
	
	public void cancleDownloadNotifiction()
	{
	    mNotificationManager.cancel(ID);
	}

}
