// Stand-in for EasyPhotos' Photo entity (library not served): a picked image file.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String path;
    public Uri uri;

    public Photo(String path) {
        this.path = path;
    }
}
