// Stand-in for the Easemob IM SDK: one chat message (text, picture or location), sent or received.
package com.hyphenate.chat;

import imcloud.ImCloud;

/**
 * Only text, picture and location messages exist here, and getBody gives a plain String rather
 * than the SDK's EMMessageBody. The msgId stays null until EMChatManager.sendMessage fills it from
 * the IM service, whereas the SDK gives a new message an id when it is created.
 */
public class EMMessage {
    public enum Type { TXT, IMAGE, LOCATION }

    private String msgId;
    private final String from;
    private final String to;
    private final Type type;
    private final String body;
    private final double latitude;
    private final double longitude;
    private long msgTime;
    private boolean unread;

    private EMMessage(String msgId, String from, String to, Type type, String body, double latitude, double longitude, long msgTime) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.type = type;
        this.body = body;
        this.latitude = latitude;
        this.longitude = longitude;
        this.msgTime = msgTime;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return outgoing(username, Type.TXT, content, 0, 0);
    }

    /** A picture, by the path or content address of its file. */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        return outgoing(username, Type.IMAGE, imagePath, 0, 0);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        return outgoing(username, Type.LOCATION, locationAddress, latitude, longitude);
    }

    private static EMMessage outgoing(String to, Type type, String body, double latitude, double longitude) {
        return new EMMessage(null, EMClient.getInstance().getCurrentUser(), to, type, body, latitude, longitude, System.currentTimeMillis());
    }

    static EMMessage of(ImCloud.Message m) {
        return new EMMessage(m.getId(), m.getFrom(), m.getTo(), Type.valueOf(m.getKind().toUpperCase()), m.getBody(),
                m.getLatitude(), m.getLongitude(), m.getTime());
    }

    void sent(ImCloud.Message m) {
        msgId = m.getId();
        msgTime = m.getTime();
    }

    String kind() {
        return type.name().toLowerCase();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return type;
    }

    /** The text, the picture's address or the place's name. */
    public String getBody() {
        return body;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** Whether the signed-in user sent it. */
    public boolean isSent() {
        return from != null && from.equals(EMClient.getInstance().getCurrentUser());
    }
}
