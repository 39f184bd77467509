/*
 * Stand-in for the outside frame SDK com.youyi.yyaddbglibrary (not served by any registry): draws the
 * image into a plain phone-shell frame and writes it as a new PNG.
 */
package com.youyi.yyaddbglibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YYAddBgSDK {
    private static final YYAddBgSDK instance = new YYAddBgSDK();

    public static YYAddBgSDK getInstance() {
        return instance;
    }

    public void addBg(Activity activity, String path, boolean b, OnImgResultListener listener) {
        Bitmap image = BitmapFactory.decodeFile(path);
        int border = Math.max(8, image.getWidth() / 12);
        Bitmap shell = Bitmap.createBitmap(image.getWidth() + 2 * border, image.getHeight() + 4 * border, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shell);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF263238);
        canvas.drawRoundRect(new RectF(0, 0, shell.getWidth(), shell.getHeight()), 3 * border, 3 * border, paint);
        canvas.drawBitmap(image, border, 2 * border, null);
        File file = new File(activity.getCacheDir(), "shell_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shell.compress(Bitmap.CompressFormat.PNG, 100, out);
            listener.result(true, file.getPath());
        } catch (IOException e) {
            listener.result(false, null);
        }
    }

    public interface OnImgResultListener {
        void result(boolean success, String path);
    }
}
