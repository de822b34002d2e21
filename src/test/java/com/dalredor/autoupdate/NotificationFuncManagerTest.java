/*
 * Robolectric tests for the shared update-download notification: posting it with progress,
 * replacing it in place, cancelling it, and reusing its channel when init runs again. Posted
 * notifications are read back through ShadowNotificationManager.
 */
package com.dalredor.autoupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationFuncManagerTest {

    @Test
    public void downloadNotificationIsPostedReplacedAndCancelled() {
        NotificationManager notificationManager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager manager = shadowOf(notificationManager);

        // The application's onCreate has set up the shared instance.
        NotificationFuncManager.getInstance().creatDownloadNotifiction(100, 30);
        // Every post uses the one fixed id NotificationFuncManager.ID, so this lookup finds the
        // latest post.
        Notification notification = manager.getNotification(NotificationFuncManager.ID);
        assertEquals("正在下载更新", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(30, notification.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals("com.dratevoupdata", notification.getChannelId());
        NotificationChannel channel = notificationManager.getNotificationChannel(notification.getChannelId());
        assertFalse(channel.shouldVibrate());
        assertNull(channel.getSound());

        NotificationFuncManager.getInstance().creatDownloadNotifiction(100, 80);
        // A second post under the same id replaces the first rather than adding one, so one
        // notification remains and its progress reads 80.
        assertEquals(1, manager.size());
        assertEquals(80, manager.getNotification(NotificationFuncManager.ID).extras.getInt(Notification.EXTRA_PROGRESS));

        NotificationFuncManager.getInstance().cancleDownloadNotifiction();
        // Cancelling removes the notification, leaving none posted.
        assertEquals(0, manager.size());
    }

    @Test
    public void initAgainReusesTheChannel() {
        // A second init, after the application's own call, with the same package name.
        NotificationFuncManager.init("com.dratevo", RuntimeEnvironment.getApplication());
        NotificationFuncManager.getInstance().creatDownloadNotifiction(100, 10);
        NotificationManager notificationManager = NotificationFuncManager.getInstance().mNotificationManager;
        assertEquals("com.dratevoupdata", shadowOf(notificationManager).getNotification(NotificationFuncManager.ID).getChannelId());
        // One channel exists after both init calls, so creating the channel again under the same
        // id does not add a second.
        assertEquals(1, notificationManager.getNotificationChannels().size());
    }
}
