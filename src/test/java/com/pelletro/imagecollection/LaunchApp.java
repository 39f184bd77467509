/*
 * Seeds the database with five solid-colour images through the same save and insert calls the app
 * uses, then starts MainActivity. It lets the main looper run for about two seconds and writes a
 * PNG of the whole window.
 */
package com.pelletro.imagecollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelletro.imagecollection.Enity.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, not a test (its name keeps it out of `mvn test`): stores a few images as earlier
 * collecting would, launches MainActivity under Robolectric and saves a screenshot.
 * mvn -q test -Dtest=LaunchApp [-Dscreenshot=app.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        List<Data> rows = new ArrayList<>();
        for (int color : new int[]{0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFD54F, 0xFFBA68C8}) {
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            Data data = new Data();
            // The file name comes from the colour as a signed int, so each colour gets its own
            // file; for example 0xFFE57373 gives img-1739917.png.
            data.setPath(ImageCollectionAppication.getInstance().saveBitmpToAPPFile(bitmap, "img" + color));
            data.setType("日常");
            data.setSources("临时");
            data.setTitle("示例");
            rows.add(data);
        }
        // Inserted before the activity starts, so its first load already finds the rows.
        ImageCollectionAppication.getInstance().insertAll(rows);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A hundred rounds of a 20 ms sleep plus looper idling give background work time to post
        // its results back.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File(System.getProperty("screenshot", "target/screenshots/app.png"));
        // getAbsoluteFile gives a bare name such as app.png a parent folder to create.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Launched MainActivity; screenshot: " + out.getAbsolutePath());
    }
}
