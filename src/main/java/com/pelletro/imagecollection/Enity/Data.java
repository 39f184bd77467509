/*
 * A plain mutable bean. ImageCollectionAppication fills it from a cursor by column index, and
 * turns it back into ContentValues for every column except id.
 */
package com.pelletro.imagecollection.Enity;

/**
 * One saved image: a row of the data table.
 */
public class Data {
    /**
     * Null until insertAll stores the row, then the generated key that updateInTxs and deleteById
     * match on.
     */
    private Long id;
    private String path;
    private String type;
    private String time;
    private String sources;
    private String title;
    private String data01;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData01() {
        return data01;
    }

    public void setData01(String data01) {
        this.data01 = data01;
    }
}
