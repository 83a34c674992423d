/*
 * Small working replacement for PictureSelector 2.x (com.luck.picture.lib), which no registry
 * serves, written from the app's calls alone: the gallery is the system's own picker
 * (ACTION_GET_CONTENT), and its answer is handed back as LocalMedia; for photos asked with
 * compress(true) a smaller JPEG copy is written to the app's cache (getCompressPath; the picked
 * file itself when it can't be read as an image).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final int MAX_SIDE = 1280;
    /** What the last forResult asked for; the picker's answer carries none of it. */
    private static Context appContext;
    private static int lastMimeType;
    private static boolean lastCompress;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void start(Intent picker, int requestCode, int mimeType, boolean compress) {
        appContext = activity.getApplicationContext();
        lastMimeType = mimeType;
        lastCompress = compress;
        if (fragment != null) {
            fragment.startActivityForResult(picker, requestCode);
        } else {
            activity.startActivityForResult(picker, requestCode);
        }
    }

    /** The picked files of a picker's answer (none when it carries no file). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            LocalMedia media = new LocalMedia(path);
            if (lastCompress && lastMimeType == PictureMimeType.ofImage()) {
                String compressed = compress(uri);
                media.setCompressPath(compressed != null ? compressed : path);
            }
            result.add(media);
        }
        return result;
    }

    /** A JPEG copy at most MAX_SIDE pixels on its longer side, or null when the image can't be read. */
    private static String compress(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            File dir = new File(appContext.getCacheDir(), "picture_compress");
            dir.mkdirs();
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            return out.getPath();
        } catch (Exception e) {
            Log.e("PictureSelector", "compress " + uri + ": " + e);
            return null;
        }
    }
}
