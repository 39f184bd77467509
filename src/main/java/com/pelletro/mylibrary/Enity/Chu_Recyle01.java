package com.pelletro.mylibrary.Enity;

/**
 * One grid cell: the image's path, title and source.
 */
public class Chu_Recyle01 {
    private final String path;
    private final String title;
    private final String sources;

    public Chu_Recyle01(String path, String title, String sources) {
        this.path = path;
        this.title = title;
        this.sources = sources;
    }

    public String getPath() {
        return path;
    }
}
