/*
 * Reads the install-attribution row that the app market exposes through a ContentProvider for the
 * given package. The TrackID column of that row is parsed as JSON, and its "channel" field is
 * returned. Every failure path returns null: a null cursor, five columns or fewer, an empty track
 * id, an exception, invalid JSON or a missing key. The class has no state; only constants and one
 * static method.
 */
package com.gartavia.toufang;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JuHeHuaWeiChannelTool {

    //华为应用市场通过ContentProvider暴露出数据
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    /**
     * 点击广告后进入应用市场的时间
     */
    private static final int INDEX_ENTER_AG_TIME = 1;
    /**
     * 点击广告后应用完成安装的时间
     */
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    /**
     * 点击广告后下载开始的时间
     */
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    /**
     * 广告主传入的TrackID(渠道号)
     */
    private static final int INDEX_TRACKID = 4;
    private static final String TAG = "huaweichannel";

    /**
     * 获取华为应用市场渠道号
     * @param cxt
     * @param packageName 华为广告注册广告主的广告包packagename
     * @return 渠道号
     */
    public static String getChannelId(Context cxt, String packageName) {
        String json = null;
        final Uri uriProvider = Uri.parse(PROVIDER_URI);
        //通过getContentResolver获取ContentResolver对象
        ContentResolver resolver = cxt.getContentResolver();
        Cursor cursor = null;
        try {
            // The package name is passed as a selection argument with a null selection; the
            // provider decides how to use it.
            cursor = resolver.query(uriProvider, null, null, new String[]{packageName}, null);
            if (cursor != null) {
                // The moveToFirst result is not checked; on an empty cursor the later getString
                // throws, and the catch below turns that into a null return.
                cursor.moveToFirst();
                Log.i(TAG, "packageName= " + packageName);
                // The TrackID sits at index 4, so at least five columns are required; otherwise
                // json stays null.
                if (cursor.getColumnCount() > 4) {
                    Log.i(TAG, "enter AppGallery time = " + cursor.getString(INDEX_ENTER_AG_TIME));
                    Log.i(TAG, "installed time = " + cursor.getString(INDEX_INSTALLED_FINISH_TIME));
                    Log.i(TAG, "download time = " + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    Log.i(TAG, "track id = " + cursor.getString(INDEX_TRACKID));
                    json = cursor.getString(INDEX_TRACKID);
                } else {
                    Log.e(TAG, "AppGallery not support");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception 1");
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Both null and "" end here, before JSON parsing is tried.
        if (TextUtils.isEmpty(json)) {
            Log.e(TAG, "empty 1");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // These fields are logged only; none of them is returned.
            Log.i(TAG, "json channel id = " + jsonObject.optString("channel"));
            Log.i(TAG, "json callback = " + jsonObject.opt("callback"));
            Log.i(TAG, "json taskid = " + jsonObject.opt("taskid"));
            Log.i(TAG, "json subTaskId = " + jsonObject.opt("subTaskId"));
            Log.i(TAG, "json RTAID = " + jsonObject.opt("RTAID"));

            // The null fallback makes a missing key return null, while {"channel":"abc"} returns
            // "abc".
            return jsonObject.optString("channel",null);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "Exception 2");
        }
        return null;
    }

}
