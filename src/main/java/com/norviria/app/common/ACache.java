/*
 * Stores strings as UTF-8 files named by key in one folder under the app's cache directory. Each
 * get builds a new instance pointing at that same folder.
 */
package com.norviria.app.common;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small file cache: one file per key under the app's cache folder.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Creates the folder if it is missing; the result is not checked, so a failure shows up
        // later as a caught write error.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        try {
            // String.valueOf turns a null value into the text "null", and write errors are only
            // printed.
            Files.write(new File(dir, key).toPath(), String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = new File(dir, key);
        try {
            // Returns null both when the key was never stored and when reading fails.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
