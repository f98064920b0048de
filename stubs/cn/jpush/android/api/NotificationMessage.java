// Stand-in for JPush (cn.jpush.android): a notification the push server sent.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The JSON extras the sender attached. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
