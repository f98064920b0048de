// Stand-in for JPush (cn.jpush.android), not served by any registry: the device's push SDK over the
// push service's stand-in (pushcloud.PushCloud). init registers the device and reports it connected
// to the app's receiver; the alias is bound at the service; a push sent to that alias shows as a
// notification whose tap is reported to the receiver (see JPushMessageReceiver). The receiver is the
// app's one for the action RECEIVE_MESSAGE, reached by a broadcast within the app's package.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import pushcloud.PushCloud;

public class JPushInterface {
    /** The action the SDK reports to the app's receiver with. */
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** What is reported: EVENT_CONNECTED (with EXTRA_CONNECTED) or EVENT_OPENED (with EXTRA_EXTRAS). */
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";
    public static final String EXTRA_EXTRAS = "cn.jpush.android.EXTRA";
    public static final String EVENT_CONNECTED = "connected";
    public static final String EVENT_OPENED = "opened";

    private static final String CHANNEL = "jpush";
    private static boolean debugMode;
    private static boolean started;
    private static String registrationId = "";
    private static int nextNotification = 1;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        started = true;
        registrationId = "rid" + Integer.toHexString(app.getPackageName().hashCode());
        Handler main = new Handler(Looper.getMainLooper());
        PushCloud.register(registrationId, (title, text, extras) -> main.post(() -> show(app, title, text, extras)));
        main.post(() -> app.sendBroadcast(receiverIntent(app).putExtra(EXTRA_EVENT, EVENT_CONNECTED).putExtra(EXTRA_CONNECTED, true)));
    }

    /** The id the push service knows this device by; "" before init. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        if (started) PushCloud.bindAlias(registrationId, newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        if (started) PushCloud.unbindAlias(registrationId);
    }

    public static boolean isPushStopped(Context context) {
        return !started;
    }

    private static Intent receiverIntent(Context app) {
        return new Intent(ACTION_RECEIVE).setPackage(app.getPackageName());
    }

    private static void show(Context app, String title, String text, String extras) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = nextNotification++;
        Intent opened = receiverIntent(app).putExtra(EXTRA_EVENT, EVENT_OPENED).putExtra(EXTRA_EXTRAS, extras);
        PendingIntent tap = PendingIntent.getBroadcast(app, id, opened, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(app, CHANNEL) : new Notification.Builder(app);
        manager.notify(id, builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
