package com.jaldatix.oceanacademy.model;

/** A folder of the gallery; fileName is the URL of its cover image. */
public class GalleryFolderModel {
    private String folderName;
    private String fileName;

    public String getFolderName() {
        return folderName;
    }

    public String getFileName() {
        return fileName;
    }
}
