/*
 * Stand-in for the EasyPhotos album library: how the album screen would load its thumbnails (implemented by the app's
 * utils.GlideEngine). The stand-in has no album screen.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
