// Stand-in for the Aliyun face-verification SDK (com.aliyun.aliyunface), shipped by its vendor as
// local AARs only. There is no camera check or verification server here: verify() answers "not
// verified" (code NOT_VERIFIED) on the main thread; only test code sets facesMatch to answer verified
// (code VERIFIED), which is then recorded with the service's stand-in (facecloud.FaceCloud), where the
// shop's server finds it. getMetaInfos describes the device and app from the Context.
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
    /** The code verify() answers when the face matched. */
    public static final int VERIFIED = 1000;

    /** Set by test code only: the face in front of the camera matches the certified person. */
    public static boolean facesMatch = false;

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
        response.code = facesMatch && certifyId != null ? VERIFIED : NOT_VERIFIED;
        response.reason = response.code == VERIFIED ? "verified" : "face verification not available";
        if (response.code == VERIFIED) facecloud.FaceCloud.INSTANCE.verified(certifyId);
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
