/*
 * Stand-in for the EasyPhotos album / crop library, which can't be had here. There is no album screen: the album
 * "chooses" the newest image in the app's pictures folder (getExternalFilesDir(Environment.DIRECTORY_PICTURES)), as a
 * person picking their latest photo and accepting the crop would. See AlbumBuilder.
 */
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera, imageEngine);
    }
}
