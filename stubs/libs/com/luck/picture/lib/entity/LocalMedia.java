// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia: one picked file. The platform's picker does
// not compress, so there is no compressed copy.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
