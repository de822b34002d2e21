/*
 * Robolectric tests for SwipConversationAdapter over seven fixed conversations: a title row, two
 * notices, a news item, two meetings and a chat. Rows are built directly through getView, and the
 * tests check what each row kind shows, that a left swipe reveals a delete entry which removes its
 * row, and that a meeting's join button starts the attendance activity. It shares
 * WebDetialActivityTest's HTTP server, so row images load from the same files.
 */
package com.dratevo.android.view.adapter;

import static com.dratevo.android.view.activity.WebDetialActivityTest.idleUntil;
import static com.dratevo.android.view.activity.WebDetialActivityTest.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratevo.R;
import com.dratevo.android.view.DratevoApplication;
import com.dratevo.android.view.activity.AttdenceActivity;
import com.dratevo.android.view.activity.WebDetialActivityTest;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bribevan.appbase.entity.Conversation;

@RunWith(RobolectricTestRunner.class)
public class SwipConversationAdapterTest {

    private Activity activity;
    private ListView listView;
    private ArrayList<Conversation> conversations = new ArrayList<Conversation>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Delegates to WebDetialActivityTest, so both classes use the same static server field and
        // stubs directory.
        WebDetialActivityTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebDetialActivityTest.stopServer();
    }

    @Before
    public void showList() {
        // Set before the adapter is built, so any URL made from the application's server address
        // points at the local server.
        DratevoApplication.mApp.server = "http://localhost:" + server.getAddress().getPort();
        // Row 0 is the title row; its hit of 2 becomes the count text checked in the first test.
        add("msg_title", "通知", "", "", "", 2);
        // Row 1 is marked read and has two comma-separated titles and a sourceId whose image the
        // server holds.
        add("msg_notice", "行政,人事", "放假通知", "2026-12-10 09:30", "n1", 0).isRead = true;
        add("msg_notice", "行政", "值班通知", "2026-12-11 08:00", "", 0);
        add("msg_news", "公司", "年会通知", "2026-12-09 18:00", "", 41);
        // Row 4 carries the detialId that the join test expects on the attendance screen.
        add("msg_meeting", "三楼会议室", "周会", "2026-12-14 10:00", "", 3).detialId = "m7";
        // Row 5's sourceName is expected to replace the join status and hide the join button.
        add("msg_meeting", "二楼", "例会", "2026-12-01 10:00", "", 5).sourceName = "已结束";
        // The chat subject holds markup to show that it is not rendered.
        add("msg_chat", "张三", "<b>明天</b>开会", "10:30", "", 0).detialId = "u1";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new ListView(activity);
        // The test keeps this same list, so a removal can be checked through conversations
        // directly.
        listView.setAdapter(new SwipConversationAdapter(conversations, activity, new Handler(), "通知"));
    }

    /**
     * Appends in call order, so each row's position equals its add order; returns the item so a
     * caller can set one more field.
     */
    private Conversation add(String type, String title, String subject, String time, String sourceId, int hit) {
        Conversation conversation = new Conversation();
        conversation.mType = type;
        conversation.mTitle = title;
        conversation.mSubject = subject;
        conversation.mTime = time;
        conversation.sourceId = sourceId;
        conversation.mHit = hit;
        conversations.add(conversation);
        return conversation;
    }

    private View row(int position) {
        // Passing null as convertView asks for a new row rather than a recycled one.
        return listView.getAdapter().getView(position, null, listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsOfEachKindAreDrawn() throws Exception {
        Spanned count = (Spanned) ((TextView) row(0).findViewById(R.id.conversation_time)).getText();
        assertEquals("共2个", count.toString());
        // The highlight span starts at index 1, on the count digit.
        assertEquals(1, count.getSpanStart(count.getSpans(0, count.length(), ForegroundColorSpan.class)[0]));

        View notice = row(1);
        TextView title = notice.findViewById(R.id.conversation_title);
        // A read notice's title is drawn in grey.
        assertEquals(0xffb9b9b9, title.getCurrentTextColor());
        assertEquals(2, ((Spanned) title.getText()).getSpanStart(((Spanned) title.getText()).getSpans(0, 4, ForegroundColorSpan.class)[0]));
        // Notices show only the date part of their time.
        assertEquals("2026-12-10", text(notice, R.id.conversation_time));
        ViewGroup lables = notice.findViewById(R.id.lable);
        // The title is split at commas into labels, and only the first label gets a '#' prefix.
        assertEquals("#行政", ((TextView) lables.getChildAt(0)).getText().toString());
        assertEquals("人事", ((TextView) lables.getChildAt(1)).getText().toString());
        // Row 1, followed by another notice, shows line and hides driver; row 2, followed by the
        // news row, does the reverse.
        assertEquals(View.INVISIBLE, notice.findViewById(R.id.driver).getVisibility());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.line).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.driver).getVisibility());
        assertEquals(View.INVISIBLE, row(2).findViewById(R.id.line).getVisibility());

        assertEquals("41", text(row(3), R.id.conversation_view));
        // Row 4 has no sourceName, so it shows a not-joined status and its join button; row 5's
        // sourceName replaces the status and hides the button.
        assertEquals("未参加", text(row(4), R.id.count_join));
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.count_join_btn).getVisibility());
        assertEquals("已结束", text(row(5), R.id.count_join));
        assertEquals(View.GONE, row(5).findViewById(R.id.count_join_btn).getVisibility());

        View chat = row(6);
        assertEquals("<b>明天</b>开会", text(chat, R.id.conversation_subject));
        // A hit of 0 hides the count view, as AppUtils.measureHit does for any count of 0 or less.
        assertEquals(View.GONE, chat.findViewById(R.id.hit).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.driver).getVisibility());

        // The notice row's image comes from the stand-in: 20 pixels wide, the placeholder 48.
        ImageView image = notice.findViewById(R.id.conversation_img);
        // Glide loads on other threads, so the main looper is pumped until the served image
        // replaces the placeholder.
        idleUntil(() -> image.getDrawable().getIntrinsicWidth() == 20);
        assertEquals(20, image.getDrawable().getIntrinsicWidth());
    }

    /**
     * Sends a down at fromX and an up at toX 100 ms later; SwipeAdapter compares only these two x
     * values against its 50-pixel threshold.
     */
    private static void swipe(View row, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void swipeShowsDeleteThatRemovesTheChatRow() {
        View chat = row(6);
        View menu = chat.findViewById(R.id.swipe_menu);
        // 300 to 100 is a leftward move of 200, past -50, so the menu shows; 100 to 300 is +200,
        // so it hides again.
        swipe(chat, 300, 100);
        assertEquals(View.VISIBLE, menu.getVisibility());
        swipe(chat, 100, 300);
        assertEquals(View.GONE, menu.getVisibility());
        swipe(chat, 300, 100);
        TextView remove = chat.findViewById(R.id.tv_remove);
        assertEquals("删除", remove.getText().toString());
        // The removed index comes from the row's tag, so only the chat at 6 goes, six rows remain,
        // and index 5 still holds a meeting.
        remove.performClick();
        assertEquals(6, listView.getAdapter().getCount());
        assertEquals("msg_meeting", conversations.get(5).mType);
    }

    @Test
    public void joinOpensTheMeetingAttendance() {
        // Row 4's detialId m7 should arrive on the attendance screen as the Meeting's recordid.
        row(4).findViewById(R.id.count_join_btn).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // AttdenceActivity from that intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AttdenceActivity attdence = Robolectric.buildActivity(AttdenceActivity.class, intent).setup().get();
        assertEquals("m7", attdence.meeting.recordid);
    }
}
