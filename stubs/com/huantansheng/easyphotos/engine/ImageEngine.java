// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served; the app refers to it by a
// minified name. How the album loads pictures: the app supplies one backed by Glide.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    /** A decoded bitmap of the given size, for previews; may block. */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;

    /** Plays a GIF. */
    void loadGif(Context context, Uri gifUri, ImageView imageView);

    /** Shows a GIF's first frame as a still picture. */
    void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView);
}
