/*
 * Walks a folder tree recursively to total file sizes or to delete files, and turns a byte count
 * into a two-decimal string with a binary unit.
 */
package com.evneren.common;

import java.io.File;
import java.math.BigDecimal;

/** Measures, formats and deletes a cache folder. */
public class CacheUtill {

    /**
     * A plain file, or a path that cannot be listed, counts as its own length, which is 0 when
     * nothing exists there.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /** For example "0.00K", "12.50M". */
    public static String getFormatSize(double size) {
        String[] units = {"K", "M", "G", "T"};
        // Bytes become K first, so anything under 1024 bytes shows as a fraction of K. Example:
        // 5,242,880 bytes is 5120K, divided once more to 5.00M; values past T stay in T.
        double value = size / 1024;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    /** Deletes everything under path, and path itself when deleteThisPath; true when all went. */
    public static boolean deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        boolean ok = true;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children go before their folder because File.delete fails on a non-empty
                // directory; &= keeps going after a failure but remembers it.
                ok &= deleteFolderFile(f.getPath(), true);
            }
        }
        if (deleteThisPath && file.exists()) {
            ok &= file.delete();
        }
        return ok;
    }
}
