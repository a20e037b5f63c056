/*
 * Stand-in for the EasyPhotos album library: a photo the album returns. cropPath is set when the album crops.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {

    public String name;
    public Uri uri;
    public String path;
    public String cropPath;
    public long time;
    public long size;
    public String type;

    public Photo(String name, Uri uri, String path, long time, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.size = size;
        this.type = type;
    }
}
