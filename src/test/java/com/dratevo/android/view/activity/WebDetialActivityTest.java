/*
 * Robolectric tests for WebDetialActivity loading a notice detail over real HTTP. StandInServer
 * serves files from the stubs directory on a free port; each test points the application's server
 * address at it, launches the activity with a Notice extra and pumps the main looper until the
 * wait dialog closes. They cover a filled notice with its author name from the contacts cache, a
 * news item showing its read count, the network error toast for a closed port, and an unknown id
 * that leaves the screen empty with no toast.
 */
package com.dratevo.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dratevo.android.entity.Notice;
import com.dratevo.android.view.DratevoApplication;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bribevan.appbase.entity.Contacts;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebDetialActivityTest {

    /**
     * Public and static so SwipConversationAdapterTest can reuse this server and read its port.
     */
    public static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; tests read it back through getAddress.
        server = StandInServer.start(0, Paths.get("stubs"));
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    /** Runs the main looper until done holds, so that replies from other threads arrive. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 seconds without failing, so the caller's assertions report what is
        // wrong; each pass runs queued main-thread messages and then sleeps 10 ms.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10))
            shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebDetialActivity open(int port, String id, String classification) throws InterruptedException {
        DratevoApplication.mApp.server = "http://localhost:" + port;
        Notice notice = new Notice();
        notice.id = id;
        notice.classification = classification;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetialActivity.class).putExtra("notice", notice);
        WebDetialActivity activity = Robolectric.buildActivity(WebDetialActivity.class, intent).setup().get();
        // The reply arrives from a worker thread, so the test waits for the wait dialog to close
        // before reading the views.
        idleUntil(() -> !activity.waitDialog.isShowing());
        return activity;
    }

    @Test
    public void detailIsFilledAndReadCountHiddenForNotices() throws Exception {
        // The expected author name comes from this cache entry, so it must be in place before the
        // activity opens.
        DratevoApplication.mApp.contactManager.contactsHashMap.put("u1", new Contacts("王芳"));
        WebDetialActivity activity = open(server.getAddress().getPort(), "n1", "通知公告");
        assertEquals("关于元旦放假安排的通知", activity.title.getText().toString());
        assertEquals("王芳", activity.name.getText().toString());
        assertEquals("2026-12-10 09:30", activity.time.getText().toString());
        assertEquals("元旦放假一天，1月2日正常上班。", activity.content.getText().toString());
        // For the notice classification both read-count views are INVISIBLE, keeping their space,
        // while the news item below shows them.
        assertEquals(View.INVISIBLE, activity.count.getVisibility());
        assertEquals(View.INVISIBLE, activity.countimg.getVisibility());

        WebDetialActivity news = open(server.getAddress().getPort(), "w1", "新闻动态");
        assertEquals(View.VISIBLE, news.count.getVisibility());
        assertEquals("41", news.count.getText().toString());
        assertEquals("", news.name.getText().toString());

        // The back button must finish the activity.
        news.btnBach.performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once yields a port with nothing listening, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        WebDetialActivity activity = open(closedPort, "n1", "通知公告");
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.title.getText().toString());
    }

    @Test
    public void unknownIdFillsNothing() throws Exception {
        // For an id the server has no detail for, the title stays empty and, unlike the
        // unreachable case, no toast is shown.
        WebDetialActivity activity = open(server.getAddress().getPort(), "n404", "通知公告");
        assertEquals("", activity.title.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
