/*
 * Renders a mixed conversation list for a swipe-enabled list view, choosing each row's layout and
 * bindings from the entry's mType string: a section title, a notice, a news item, a meeting, or,
 * for every other type, a chat row with a swipe delete item. Each call inflates a fresh row and
 * ignores the recycled view. A non-empty keyword highlights matches in subjects. After binding,
 * each non-title row picks a divider or a bottom line by comparing its type with the next entry's,
 * so grouping in the list decides the separators.
 */
package com.dratevo.android.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratevo.R;
import com.dratevo.android.ViewHelp;
import com.dratevo.android.asks.ContactsAsks;
import com.dratevo.android.entity.Meeting;
import com.dratevo.android.view.DratevoApplication;
import com.dratevo.android.view.activity.AttdenceActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;

import bribevan.appbase.AppActivityManager;
import bribevan.appbase.MySimpleTarget;
import bribevan.appbase.entity.Conversation;
import bribevan.apputils.AppUtils;
import bribevan.apputils.GlideApp;
import bribevan.mywidget.CircleImageView;
import bribevan.mywidget.MyLinearLayout;
import bribevan.mywidget.SwipeAdapter;
import bribevan.talk.GifTextView;

import java.util.ArrayList;

import org.jsoup.Jsoup;

public class SwipConversationAdapter extends SwipeAdapter {

    /**
     * Held by reference and also passed to the superclass, so changes the caller makes to this
     * list are seen by getCount and getView on their next call.
     */
    private ArrayList<Conversation> mConversations;
    private Context mContext;
    /**
     * Empty means no highlighting; the three-argument constructor keeps it empty, and a null
     * passed to the other constructor fails at the first length() check.
     */
    private String keyword = "";
    private LayoutInflater mInflater;
    /**
     * Passed to GifTextView.setSpanText when binding chat rows.
     */
    public Handler handler;
    /**
     * Reads the Conversation stored in the button's tag by getView, wraps its detialId as the
     * recordid of a new Meeting, and opens AttdenceActivity with it under the "meeting" extra.
     */
    public View.OnClickListener joinListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Conversation mConversation = (Conversation) v.getTag();
            Meeting mMeeting = new Meeting();
            mMeeting.recordid = mConversation.detialId;
            Intent mIntent = new Intent(mContext, AttdenceActivity.class);
            mIntent.putExtra("meeting",mMeeting);
            mContext.startActivity(mIntent);
        }
    };
    public SwipConversationAdapter(ArrayList<Conversation> mConversations, Context context, Handler handler) {
        super(context,mConversations);
        mContext = context;
        this.mConversations = mConversations;
        this.handler = handler;
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SwipConversationAdapter(ArrayList<Conversation> mConversations, Context context, Handler handler, String keyword) {
        super(context,mConversations);
        mContext = context;
        this.mConversations = mConversations;
        this.keyword = keyword;
        this.handler = handler;
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mConversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return mConversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Conversation mConversation = getItem(position);
        View mView;
        // mType must be non-null, since equals is called on it; unknown values fall through to the
        // chat layout.
        if(mConversation.mType.equals("msg_notice"))
        {
            mView = mInflater.inflate(R.layout.conversation_notice,null);
        }
        else if(mConversation.mType.equals("msg_news"))
        {
            mView = mInflater.inflate(R.layout.conversation_news,null);
        }
        else if(mConversation.mType.equals("msg_meeting"))
        {
            mView = mInflater.inflate(R.layout.conversation_meeting,null);
        }
        else if(mConversation.mType.equals("msg_title"))
        {
            mView = mInflater.inflate(R.layout.conversation_title,null);
        }
        else
        {
            mView = mInflater.inflate(R.layout.conversation_chat_s,null);
        }
        if(mConversation.mType.equals("msg_title"))
        {
            TextView title = mView.findViewById(R.id.conversation_title);
            TextView time = mView.findViewById(R.id.conversation_time);
            title.setText(mConversation.mTitle);
            // Joins conversation_gong, the hit count and conversation_ge, passing the count as the
            // highlight term with amber; for mHit 12 the text is the two strings around "12".
            time.setText(AppUtils.highlight(mContext.getString(R.string.conversation_gong)+String.valueOf(mConversation.mHit)+mContext.getString(R.string.conversation_ge),String.valueOf(mConversation.mHit),Color.rgb(0xff,0xbb,0x08)));
        }
        else if(mConversation.mType.equals("msg_notice"))
        {
            CircleImageView mCircleImageView = mView.findViewById(R.id.conversation_img);
            MyLinearLayout mMyLinearLayout = mView.findViewById(R.id.lable);

            TextView title = mView.findViewById(R.id.conversation_title);
            // Read entries get a grey title (0xffb9b9b9) and unread ones near-black (0xff101010).
            if(mConversation.isRead)
                title.setTextColor(0xffb9b9b9);
            else
                title.setTextColor(0xff101010);
            TextView time = mView.findViewById(R.id.conversation_time);
            if(keyword.length() == 0)
                title.setText(mConversation.mSubject);
            else
                title.setText(AppUtils.highlight(mConversation.mSubject,keyword,Color.rgb(0xff,0xbb,0x08)));
            // Keeps only the first ten characters of mTime; a shorter value throws
            // StringIndexOutOfBoundsException.
            time.setText(mConversation.mTime.substring(0,10));
            // mTitle is a comma list of labels: for "a,b" the row gets a yellow "#a" and a grey
            // "b". split always returns at least one element, so an empty mTitle still adds a lone
            // "#" label.
            String[] lable = mConversation.mTitle.split(",");
            if(lable.length>0)
            {
                for(int i=0;i<lable.length;i++)
                {
                    if(i==0)
                        ViewHelp.measureConversationLable(mMyLinearLayout,"#"+lable[i], R.drawable.conversation_lable_shape_yellow,mInflater);
                    else
                        ViewHelp.measureConversationLable(mMyLinearLayout,lable[i], R.drawable.conversation_lable_shape_gray,mInflater);
                }
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.noticetemp)
                    ;
            // The image is requested only for a non-empty sourceId; otherwise no load starts and
            // the view keeps its layout image, since the placeholder applies only to a request.
            if(mConversation.sourceId.length()>0)
                GlideApp.with(mContext).load(DratevoApplication.mApp.measureImg(mConversation.sourceId)).apply(options).into(new MySimpleTarget(mCircleImageView));
        }
        else if(mConversation.mType.equals("msg_news"))
        {
            // Same binding as a notice, but the first label is green, the placeholder differs and
            // conversation_view shows mHit.
            final CircleImageView mCircleImageView = mView.findViewById(R.id.conversation_img);
            MyLinearLayout mMyLinearLayout = mView.findViewById(R.id.lable);
            TextView title = mView.findViewById(R.id.conversation_title);
            if(mConversation.isRead)
                title.setTextColor(0xffb9b9b9);
            else
                title.setTextColor(0xff101010);
            TextView time = mView.findViewById(R.id.conversation_time);
            TextView count = mView.findViewById(R.id.conversation_view);
            if(keyword.length() == 0)
                title.setText(mConversation.mSubject);
            else
                title.setText(AppUtils.highlight(mConversation.mSubject,keyword,Color.rgb(0xff,0xbb,0x08)));
            time.setText(mConversation.mTime.substring(0,10));
            count.setText(String.valueOf(mConversation.mHit));
            String[] lable = mConversation.mTitle.split(",");
            if(lable.length>0)
            {
                for(int i=0;i<lable.length;i++)
                {
                    if(i==0)
                        ViewHelp.measureConversationLable(mMyLinearLayout,"#"+lable[i], R.drawable.conversation_lable_shape_green,mInflater);
                    else
                        ViewHelp.measureConversationLable(mMyLinearLayout,lable[i], R.drawable.conversation_lable_shape_gray,mInflater);
                }
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.newstemp)
                    ;
            if(mConversation.sourceId.length()>0)
                GlideApp.with(mContext).load(DratevoApplication.mApp.measureImg(mConversation.sourceId)).apply(options).into(new MySimpleTarget(mCircleImageView));

        }
        else if(mConversation.mType.equals("msg_meeting"))
        {
            CircleImageView mCircleImageView = mView.findViewById(R.id.conversation_img);

            TextView title = mView.findViewById(R.id.conversation_title);
            TextView time = mView.findViewById(R.id.conversation_time);
            TextView countmin = mView.findViewById(R.id.count_result);
            TextView countmax = mView.findViewById(R.id.count_max);
            TextView address = mView.findViewById(R.id.conversation_address);
            TextView join = mView.findViewById(R.id.count_join);
            Button mButton = mView.findViewById(R.id.count_join_btn);

            // An empty status or the literal compared here counts as not yet under way, where the
            // join state depends on isSendto; any other status is shown as text with no button.
            if(mConversation.sourceName.equals("未开始") ||mConversation.sourceName.length() == 0)
            {
                if(!mConversation.isSendto)
                {
                    join.setText(mContext.getString(R.string.conversation_join));
                    // The tag carries the entry to joinListener, which has no other way to know
                    // which row was tapped.
                    mButton.setTag(mConversation);
                    mButton.setVisibility(View.VISIBLE);
                    mButton.setOnClickListener(joinListener);
                }
                else
                {
                    join.setText(mContext.getString(R.string.conversation_joined));
                    mButton.setVisibility(View.GONE);
                }

            }
            else
            {
                join.setText(mConversation.sourceName);
                mButton.setVisibility(View.GONE);
            }
            if(keyword.length() == 0)
                title.setText(mConversation.mSubject);
            else
                title.setText(AppUtils.highlight(mConversation.mSubject,keyword,Color.rgb(0xff,0xbb,0x08)));
            time.setText(mConversation.mTime.substring(0,10));
            // For meetings mTitle holds the address, and mHit and mHit2 fill the two count views.
            address.setText(mConversation.mTitle);
            countmin.setText(String.valueOf(mConversation.mHit));
            countmax.setText(String.valueOf(mConversation.mHit2));
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.meetingtemp)
                    ;
            if(mConversation.sourceId.length()>0)
                GlideApp.with(mContext).load(DratevoApplication.mApp.measureImg(mConversation.sourceId)).apply(options).into(new MySimpleTarget(mCircleImageView));
        }
        else
        {
            // init and removeAllMenu come from SwipeAdapter and run before the delete item is
            // added at the end of this branch.
            init(mView,position);
            removeAllMenu(mView);

            CircleImageView mCircleImageView = mView.findViewById(R.id.conversation_img);
            TextView title = mView.findViewById(R.id.conversation_title);
            GifTextView subject = mView.findViewById(R.id.conversation_subject);
            TextView time = mView.findViewById(R.id.conversation_time);
            TextView hit = mView.findViewById(R.id.hit);
            title.setText(mConversation.mTitle);
            time.setText(mConversation.mTime);
            // Jsoup strips HTML tags from mSubject so setSpanText gets plain text.
            subject.setSpanText(handler,  Jsoup.parse(mConversation.mSubject).text());

            if (keyword.length() == 0)
                subject.setText(mConversation.mSubject);
            else
                subject.setText(AppUtils.highlight(mConversation.mSubject,keyword,Color.rgb(0xff,0xbb,0x08)));

            AppUtils.measureHit(hit,mConversation.mHit);

            // Avatar size is 50 dp converted to pixels with the screen density, e.g. 150 px at
            // density 3. The signature combines the icon URL with updatatime, so a new updatatime
            // makes Glide skip the old cached avatar.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.contact_detial_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override((int)(AppActivityManager.getAppActivityManager(mContext).mScreenDefine.density*50))
                    .signature(new MediaStoreSignature(ContactsAsks.getContactIconUrl (mConversation.detialId), DratevoApplication.mApp.updatatime, 0));
            GlideApp.with(mContext).load(ContactsAsks.getContactIconUrl (mConversation.detialId)).apply(options).into(new MySimpleTarget(mCircleImageView));
            // Adds the red delete item built by createView to the row's swipe menu with id
            // tv_remove.
            addMenuView(mView,createView("删除", 0xffff0000,R.id.tv_remove));
        }

        // Title rows skip separators; every other layout must contain driver and line views or
        // findViewById returns null here.
        if(!mConversation.mType.equals("msg_title"))
        {
            View driver = mView.findViewById(R.id.driver);
            driver.setVisibility(View.GONE);
            RelativeLayout endline = mView.findViewById(R.id.line);
            endline.setVisibility(View.VISIBLE);
            // A following entry of another type, or no following entry, shows the divider and
            // hides the line; the same type keeps the line. For types notice, notice, news, rows 0
            // to 2 get line, divider, divider.
            if(position !=  mConversations.size() -1)
            {
                Conversation nextConversation =  mConversations.get(position + 1);
                if(!nextConversation.mType.equals(mConversation.mType))
                {
                    driver.setVisibility(View.VISIBLE);
                    endline.setVisibility(View.INVISIBLE);
                }
                else
                {
                    driver.setVisibility(View.INVISIBLE);
                    endline.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                endline.setVisibility(View.INVISIBLE);
                driver.setVisibility(View.VISIBLE);
            }
        }
        return mView;
    }

    /**
     * Builds a swipe-menu item: a full-height, wrap-width TextView with 30 px side padding, 16 sp
     * centred white text, the given background color and view id.
     */
    private View createView(String content, int color, int id) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setPadding(30, 0, 30, 0);
        tv.setText(content);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setBackgroundColor(color);
        tv.setId(id);
        return tv;
    }
}
