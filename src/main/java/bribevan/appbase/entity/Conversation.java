package bribevan.appbase.entity;

/**
 * One row of the conversation list. mType tells the row kind: msg_notice, msg_news, msg_meeting,
 * msg_title, or anything else for a chat.
 */
public class Conversation {

    /**
     * Fields start empty, not null, so rows can show and compare them without null checks.
     */
    public String mType = "";
    public String mTitle = "";
    public String mSubject = "";
    public String mTime = "";
    public String sourceId = "";
    public String sourceName = "";
    public String detialId = "";
    public boolean isRead = false;
    public boolean isSendto = false;
    public int mHit = 0;
    public int mHit2 = 0;
}
