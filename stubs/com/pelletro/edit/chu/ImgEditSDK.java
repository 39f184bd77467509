/*
 * Plain stand-in for the maker's image editor (com.pelletro.edit.chu), which is not rebuilt here: it
 * edits nothing and hands back the decoded image.
 */
package com.pelletro.edit.chu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImgEditSDK {
    public static void Edit(Activity activity, String path, String name, OnEditCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        callback.result(bitmap != null, bitmap);
    }

    public interface OnEditCallback {
        void result(boolean isSuccess, Bitmap bitmap);
    }
}
