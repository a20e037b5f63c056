/*
 * Stand-in for the EasyPhotos album / crop library: start() picks the newest image file in the app's pictures folder
 * (getExternalFilesDir(Environment.DIRECTORY_PICTURES)) and returns it through SelectCallback.onResult as the chosen
 * photo; with crop on, the accepted crop is the whole image, so cropPath is the file's path. With no image there,
 * SelectCallback.onCancel() is called, as when the person leaves the album. There is no camera and no album screen,
 * so the image engine is not used. Callbacks come on the main looper.
 */
package com.huantansheng.easyphotos;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class AlbumBuilder {

    private final FragmentActivity activity;
    private final boolean isShowCamera;
    private final ImageEngine imageEngine;
    private boolean crop;
    private boolean freeStyleCrop;

    AlbumBuilder(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        this.activity = activity;
        this.isShowCamera = isShowCamera;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public AlbumBuilder setFreeStyleCropEnabled(boolean freeStyleCrop) {
        this.freeStyleCrop = freeStyleCrop;
        return this;
    }

    public void start(SelectCallback callback) {
        File newest = null;
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                if (f.isFile() && type != null && type.startsWith("image/")
                        && (newest == null || f.lastModified() > newest.lastModified())) {
                    newest = f;
                }
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (newest == null) {
            main.post(callback::onCancel);
            return;
        }
        Photo photo = new Photo(newest.getName(), Uri.fromFile(newest), newest.getAbsolutePath(), newest.lastModified(),
                newest.length(), URLConnection.guessContentTypeFromName(newest.getName()));
        if (crop) {
            photo.cropPath = photo.path;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.path);
        main.post(() -> callback.onResult(photos, paths, false));
    }
}
