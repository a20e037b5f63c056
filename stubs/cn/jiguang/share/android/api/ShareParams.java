/*
 * Stand-in for the JiGuang JShare SDK: what to share. Share types as in JShare: 2 = image, 3 = web page (link).
 */
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {

    private static final int SHARE_IMAGE = 2;
    private static final int SHARE_WEBPAGE = 3;

    private int shareType;
    private String title;
    private String url;
    private Bitmap imageData;
    private String imagePath;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    int getShareType() {
        return shareType;
    }

    /* what a platform needs: a link for a web page, an image for an image share */
    boolean hasContent() {
        if (shareType == SHARE_WEBPAGE) {
            return url != null && !url.isEmpty();
        }
        if (shareType == SHARE_IMAGE) {
            return imageData != null || (imagePath != null && !imagePath.isEmpty());
        }
        return false;
    }
}
