/*
 * Chooses file decoding or a network download by the path's scheme prefix and returns whatever
 * BitmapFactory decodes.
 */
package com.evneren.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Decodes an image from a local file path or an http(s) URL. */
public class Bimp {

    public Bitmap returnBitmap(String path) throws IOException {
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return BitmapFactory.decodeFile(path);
        }
        // The download runs on the calling thread, and the finally closes the stream even when
        // decoding throws.
        InputStream in = new URL(path).openConnection().getInputStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
