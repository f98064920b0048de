// Stand-in for the Aliyun face-verification SDK (com.aliyun.aliyunface), shipped by its vendor as
// local AARs only. There is no camera check or verification server here: verify() always answers
// "not verified" (code NOT_VERIFIED) on the main thread. getMetaInfos describes the device and app
// from the Context.
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {
    /** The code verify() answers: the face was not verified. */
    public static final int NOT_VERIFIED = 1001;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("ua", Build.MANUFACTURER + " " + Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
            String version = "";
            try {
                String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (name != null) version = name;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            meta.put("appVersion", version);
        } catch (JSONException ignored) {
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean isCameraPermission, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = NOT_VERIFIED;
        response.reason = "face verification not available";
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
