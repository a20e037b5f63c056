/*
 * Stand-in for the EasyPhotos album library: answer of the album (see AlbumBuilder.start).
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);

    /* the person left the album without choosing; nothing to do unless overridden */
    public void onCancel() {
    }
}
