// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served; the app refers to its builder
// methods by minified names. The library's own album and camera screens are not part of the
// stand-in: start() opens the system's picker (or camera) for the request code instead, so on a
// device the caller gets the system's result, which carries no "keyOfEasyPhotosResult" list; a test
// answers the request with that list of Photo.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

public class AlbumBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private final boolean camera;
    private String fileProviderAuthority;
    private int count = 1;
    private String filter = "image";

    public AlbumBuilder(Activity activity, Fragment fragment, boolean camera) {
        this.activity = activity;
        this.fragment = fragment;
        this.camera = camera;
    }

    /** The FileProvider that camera pictures are shared through. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    /** The most items that may be picked. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** The kind of media shown: "image" or "video". */
    public AlbumBuilder filter(String type) {
        filter = type;
        return this;
    }

    public void start(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("video".equals(filter) ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        }
        try {
            if (fragment != null) fragment.startActivityForResult(intent, requestCode);
            else activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("EasyPhotos", "no picker on this device for " + intent);
        }
    }
}
