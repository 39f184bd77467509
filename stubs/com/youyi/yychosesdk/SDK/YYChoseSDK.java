/*
 * Stand-in for the outside picker SDK com.youyi.yychosesdk (not served by any registry): a
 * multi-choice dialog over the device's pictures or over given addresses.
 */
package com.youyi.yychosesdk.SDK;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class YYChoseSDK {
    private final Context context;

    private YYChoseSDK(Context context) {
        this.context = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    /**
     * Offers the pictures in the public Pictures and DCIM folders.
     */
    public void chosePic(boolean b, int max, OnSelectListener listener) {
        List<String> paths = new ArrayList<>();
        for (String type : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            try (Stream<Path> files = Files.walk(Environment.getExternalStoragePublicDirectory(type).toPath())) {
                paths.addAll(files.map(Path::toString).filter(p -> p.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)")).sorted().collect(Collectors.toList()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        chosePic(b, "选择图片", paths, max, listener);
    }

    /**
     * Offers the given paths; at most max can be ticked. OK hands the ticked ones on.
     */
    public void chosePic(boolean b, String title, List<String> paths, int max, OnSelectListener listener) {
        String[] items = paths.toArray(new String[0]);
        boolean[] checked = new boolean[items.length];
        new AlertDialog.Builder(context).setTitle(title)
                .setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> {
                    int count = 0;
                    for (boolean c : checked) {
                        count += c ? 1 : 0;
                    }
                    if (count > max) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    ArrayList<Photo> photos = new ArrayList<>();
                    for (int i = 0; i < items.length; i++) {
                        if (checked[i]) {
                            photos.add(new Photo(items[i]));
                        }
                    }
                    listener.onResult(photos, false);
                })
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel()).show();
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> arrayList, boolean isOriginal);

        void onCancel();
    }
}
