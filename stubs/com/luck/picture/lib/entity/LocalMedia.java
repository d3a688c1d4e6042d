// Stand-in for PictureSelector's LocalMedia: a picked item, copied to a local file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getAvailablePath() {
        return path;
    }
}
