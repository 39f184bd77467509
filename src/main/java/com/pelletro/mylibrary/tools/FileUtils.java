package com.pelletro.mylibrary.tools;

import java.io.File;

public class FileUtils {
    /**
     * The file name of a path, for example "a/b/abc.png" gives "abc.png".
     */
    public static String Path_FileName(String path) {
        return new File(path).getName();
    }

    public static void delete_File(String path) {
        new File(path).delete();
    }
}
