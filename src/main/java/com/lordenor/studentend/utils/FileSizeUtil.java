/*
 * Reads the app's own version from the package manager, measures a file or a whole folder tree in
 * a chosen unit, and maps a Uri to a file path. Lookups that fail give 0, "" or null rather than
 * throwing.
 */
package com.lordenor.studentend.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 版本信息与文件工具
 */
public class FileSizeUtil {

    //当前版本号 versionCode
    public static int getCurrentVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    //当前版本名 versionName
    public static String getCurrentVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 文件或文件夹大小，sizeType 1 B、2 KB、3 MB、4 GB
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        // A null path counts as 0. The byte total is divided by 1024 once for each step above 1:
        // sizeType 3 turns 5 242 880 bytes into 5.0. A sizeType of 1 or less leaves bytes.
        double size = path == null ? 0 : sizeOf(new File(path));
        for (int i = 1; i < sizeType; i++) {
            size /= 1024;
        }
        return size;
    }

    private static long sizeOf(File file) {
        // Files and paths that do not exist fall here; File.length gives 0 for a missing path.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable folder, which then adds nothing.
        for (int i = 0; children != null && i < children.length; i++) {
            size += sizeOf(children[i]);
        }
        return size;
    }

    /**
     * content: Uri 对应的文件路径（媒体库的 DATA 列）；没有时为 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // The uri must not be null. A file: Uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every return. A null cursor or no first row
        // gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
