/*
 * Reads facts about the installed app from the package manager: meta-data entries, version name,
 * package name and first install time. A NameNotFoundException during a lookup yields null instead
 * of an exception.
 */
package com.nortalor.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class HyAppApis {

    /**
     * The app id the game declares as meta-data NORTALOR_APPID; null without one, which turns the
     * tracker off.
     */
    public static String getAppId(Context context){
        return getMetaData(context, "NORTALOR_APPID");
    }

    //应用版本名
    public static String getAppVersionName(Context context){
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    //包名
    public static String getBundleId(Context context){
        return context.getPackageName();
    }

    //安装时间
    public static String getAppInstallTime(Context context){
        PackageInfo info = getPackageInfo(context);
        // A null pattern selects yyyy-MM-dd HH:mm:ss.SSS, and the install time is shown in the
        // device's default time zone.
        return info == null ? null : NortaLorUtils.getTimeFormate(info.firstInstallTime, null);
    }

    static String getMetaData(Context context, String name){
        if(context == null){
            return null;
        }
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Meta-data values need not be strings, since numbers are possible too, and toString
            // turns either kind into text. An absent bundle or key gives null.
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static PackageInfo getPackageInfo(Context context){
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
