package com.huawei.appmarket;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppGallery market's ContentProvider at content://com.huawei.appmarket.commondata,
 * which can't be had here. Whoever plays the device registers it and records an ad click for a
 * package; a query names the package in its selection arguments and gets one row of five columns.
 */
public class CommonDataProvider extends ContentProvider {

    public static final String AUTHORITY = "com.huawei.appmarket.commondata";

    private static final String[] COLUMNS =
            {"packageName", "enterAgTime", "installedFinishTime", "startDownloadTime", "trackId"};

    private final Map<String, Object[]> records = new HashMap<>();

    public void record(String packageName, long enterAgTime, long installedFinishTime,
                       long startDownloadTime, String trackId) {
        records.put(packageName,
                new Object[]{packageName, enterAgTime, installedFinishTime, startDownloadTime, trackId});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        Object[] row = selectionArgs == null || selectionArgs.length == 0 ? null : records.get(selectionArgs[0]);
        if (row != null) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
