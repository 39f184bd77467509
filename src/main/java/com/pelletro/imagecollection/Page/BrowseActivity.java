/*
 * Feeds ImagePagerActivity the path of every stored row in id order, so the int extra "position"
 * indexes that same list.
 */
package com.pelletro.imagecollection.Page;

import android.os.Bundle;

import com.pelletro.imagecollection.Enity.Data;
import com.pelletro.imagecollection.ImageCollectionAppication;
import com.pelletro.utilslibrary.ImagePagerActivity;

import java.util.ArrayList;

/**
 * Shows the saved images in the pager, opened at the int extra "position".
 */
public class BrowseActivity extends ImagePagerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ArrayList<String> paths = new ArrayList<>();
        for (Data data : ImageCollectionAppication.getInstance().queryAll(Data.class)) {
            paths.add(data.getPath());
        }
        // Must come before super.onCreate, because the superclass reads "paths" from this intent
        // there.
        getIntent().putStringArrayListExtra("paths", paths);
        super.onCreate(savedInstanceState);
    }
}
