/*
 * Stand-in for the outside picker SDK com.youyi.yychosesdk: a picked picture.
 */
package com.youyi.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
