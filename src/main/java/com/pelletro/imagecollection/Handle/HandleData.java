package com.pelletro.imagecollection.Handle;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelletro.imagecollection.ImageCollectionAppication;

public class HandleData {
    /**
     * Adds one to the stored counter of key, saves and returns it.
     */
    public static int count(String key) {
        int count = ImageCollectionAppication.getInstance().getIntegerData(key) + 1;
        ImageCollectionAppication.getInstance().setIntegerData(key, count);
        return count;
    }

    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns the bitmap scaled to size x size pixels.
     */
    public static Bitmap scaleBitmapToSize(Bitmap bitmap, float size) {
        return Bitmap.createScaledBitmap(bitmap, (int) size, (int) size, true);
    }
}
