/*
 * Acts as the process-wide store that other classes reach through getInstance once onCreate has
 * run. Rows move in and out as Data objects, and each write batch runs inside one SQLite
 * transaction. Bitmaps are written as PNG files, and only their paths are kept in the rows.
 * Activities register in a list so exit() can finish them, and integer counters sit in the private
 * preferences file "data".
 */
package com.pelletro.imagecollection;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.pelletro.imagecollection.Enity.Data;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The application: rows of saved images in SQLite, the image files in the app's folder, counters in
 * preferences, sharing, saving to the album and exit.
 */
public class ImageCollectionAppication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the Application object has been created.
     */
    private static ImageCollectionAppication instance;
    /**
     * Filled and emptied by BaseActivity's onCreate and onDestroy. Inside this class only exit()
     * reads it.
     */
    private final List<Activity> activities = new ArrayList<>();
    private SQLiteDatabase db;

    public static ImageCollectionAppication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtil.init(this);
        YYPerUtils.init(this);
        // Opened once and kept for the life of the process. The table is created on the first open
        // at version 1, and its column order is the one queryAll reads by index.
        db = new SQLiteOpenHelper(this, "images.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE data (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, type TEXT, time TEXT, sources TEXT, title TEXT, data01 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Loops over a copy, so a removeActivity call made while finishing cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public List<Data> queryAll(Class<Data> cls) {
        List<Data> list = new ArrayList<>();
        // Ordered by id, which AUTOINCREMENT keeps rising, so the list comes back in insertion
        // order and index 0 is the oldest row.
        try (Cursor cursor = db.query("data", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                Data data = new Data();
                // With null columns the query returns every column in table order: 0 id, 1 path, 2
                // type, 3 time, 4 sources, 5 title, 6 data01.
                data.setId(cursor.getLong(0));
                data.setPath(cursor.getString(1));
                data.setType(cursor.getString(2));
                data.setTime(cursor.getString(3));
                data.setSources(cursor.getString(4));
                data.setTitle(cursor.getString(5));
                data.setData01(cursor.getString(6));
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Leaves out id, so an insert lets SQLite assign the key and an update never changes it.
     */
    private ContentValues values(Data data) {
        ContentValues values = new ContentValues();
        values.put("path", data.getPath());
        values.put("type", data.getType());
        values.put("time", data.getTime());
        values.put("sources", data.getSources());
        values.put("title", data.getTitle());
        values.put("data01", data.getData01());
        return values;
    }

    /**
     * Runs the writes as one transaction.
     */
    private void inTransaction(Runnable writes) {
        // If writes throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // whole batch. The exception still reaches the caller.
        db.beginTransaction();
        try {
            writes.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void insertAll(List<Data> list) {
        inTransaction(() -> {
            for (Data data : list) {
                // Writes each new key back into its object so later updates and deletes can find
                // the row. insert returns -1 for a row it could not store.
                data.setId(db.insert("data", null, values(data)));
            }
        });
    }

    public void updateInTxs(List<Data> list) {
        inTransaction(() -> {
            for (Data data : list) {
                // The id is bound as text. A null id becomes "null" and matches no row.
                db.update("data", values(data), "id = ?", new String[]{"" + data.getId()});
            }
        });
    }

    public void deleteById(Set<Long> ids) {
        inTransaction(() -> {
            for (Long id : ids) {
                db.delete("data", "id = ?", new String[]{"" + id});
            }
        });
    }

    public void setIntegerData(String key, int value) {
        // apply() saves to disk in the background, but the next getIntegerData already sees the
        // new value.
        getSharedPreferences("data", MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public int getIntegerData(String key) {
        // A missing key reads as 0, so HandleData.count returns 1 on its first call for a key.
        return getSharedPreferences("data", MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * Writes the bitmap as title + ".png" in the app's image folder and returns that path.
     */
    public String saveBitmpToAPPFile(Bitmap bitmap, String title) {
        File dir = new File(getFilesDir(), "images");
        dir.mkdirs();
        // The same title always maps to the same file: saving "img1" twice overwrites
        // files/images/img1.png.
        String path = new File(dir, title + ".png").getPath();
        saveBitmpToAPPFile_(bitmap, path);
        return path;
    }

    public void saveBitmpToAPPFile_(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void Share_imgs(Activity activity, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            // The authority must match the FileProvider declared for the app, and each file must
            // lie in a folder that provider shares, or getUriForFile throws
            // IllegalArgumentException.
            uris.add(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the content URIs without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    /**
     * Saves to the album: copies the file into the public Pictures folder and tells the media scanner.
     */
    public void noticSystem(String path) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Keeps the source file name, so saving the same image again replaces the earlier copy in
        // Pictures.
        File copy = new File(dir, new File(path).getName());
        try {
            Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The scan makes the copy visible to gallery apps. The null callback means nothing
            // waits for the scan to finish.
            MediaScannerConnection.scanFile(this, new String[]{copy.getPath()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
