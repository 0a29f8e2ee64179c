package com.yuntongxun.plugin.photopicker.photopicker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures (or all pictures): its name, its pictures, its cover (the first), and
 * whether it is the folder shown.
 */
public class PhotoDirectory {
    private final String name;
    private final List<Photo> photos = new ArrayList<>();
    private boolean isSelected;

    public PhotoDirectory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public String getCoverPath() {
        return photos.isEmpty() ? null : photos.get(0).getPath();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }
}
