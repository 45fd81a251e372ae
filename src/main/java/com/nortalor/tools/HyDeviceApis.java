/*
 * Static helpers that read device, system and network facts from the platform and turn them into
 * the string or int fields used in analytics payloads. Each method is independent and holds no
 * state. Methods taking an Activity or Context need it for the content resolver, window, resources
 * or system services. Several fall back to a fixed default such as "Android", "NONE", "phone" or
 * "unknown" when the platform gives nothing usable.
 */
package com.nortalor.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.kanxd.emulator.jni.KxdEmulatorChecker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.UUID;

public class HyDeviceApis {

    //系统版本
    public static String getSystemVersion(){
        return Build.VERSION.RELEASE;
    }

    //系统厂商
    public static String getDeviceBrand(){
        return Build.BRAND;
    }

    //系统类型
    public static String getOsType(){
        // The OS type is looked up reflectively through a vendor build class. Any failure there,
        // including the class being absent or getOsBrand returning null, is caught and yields
        // "Android".
        String OsType = "Android";
        try {
            @SuppressLint("PrivateApi")
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = cls.getMethod("getOsBrand").invoke(cls);
            if ("Harmony".equalsIgnoreCase(osBrand.toString())) {
                OsType= "Harmony";
            } else {
                OsType= "Android";
            }
        } catch (Throwable e) {
            OsType= "Android";
        }
        return OsType;
    }

    //设备id
    public static String getAndroidID(Activity act){
        return Settings.System.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //设备id
    public static String getDistinctId(Activity act){
        // When the Android id is reported empty, a lowercase MD5 of a random UUID plus the current
        // time is returned. It is computed fresh on each such call, so two calls give different
        // ids.
        String androidId= getAndroidID(act);
        if(NortaLorUtils.checkEmpty(androidId)){
            return NortaLorUtils.lowerCaseMd5(UUID.randomUUID().toString()+System.currentTimeMillis());
        }
        return androidId;
    }

    //系统尺寸
    public static int getScreenWidth(Activity act){
        // Fills a fresh DisplayMetrics from the activity's default display; the result is in
        // pixels.
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return  dm.widthPixels;
    }

    public static int getScreenHeight(Activity act){
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return  dm.heightPixels;
    }

    //设备型号
    @SuppressLint("HardwareIds")
    public static String getDeviceModel(){
        return Build.MODEL;
    }

    //设备名称
    public static String getDeviceName(){
        return Build.DEVICE;
    }

    //设备类型
    public static String getDeviceType(Context context){
        String deviceType="phone";
        // The screen layout is masked to its size bits: LARGE and XLARGE count as tablet, while
        // SMALL, NORMAL and undefined count as phone.
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            deviceType="tablet";
        }else {
            deviceType="phone";
        }
        return deviceType;
    }

    //网络类型
    public static String getNetworkType(Context context) {
        // The result stays "NONE" unless Wi-Fi or a connected mobile network is found.
        String netType = "NONE";
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return "NONE";
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if(info == null || !info.isAvailable()) {
            return "NONE";
        }
        // Wi-Fi is checked first, so a device with both Wi-Fi and mobile data reports "WIFI". A
        // CONNECTING state already counts.
        NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            NetworkInfo.State state = wifiInfo.getState();
            if(state != null) {
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    netType = "WIFI";
                    return netType;
                }
            }
        }

        // If there is an active network but no mobile network info, the result is "NONE".
        NetworkInfo networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(networkInfo == null) {
            return "NONE";
        }

        NetworkInfo.State state = networkInfo.getState();
        String strSubTypeName = networkInfo.getSubtypeName();
        if(state != null) {
            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                // The generation comes from the active network's subtype, while the fallback name
                // in the default branch comes from the mobile network's info.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = "4G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_NR:
                        netType = "5G";
                        break;
                    // Subtypes not listed fall back to matching the subtype name against three 3G
                    // standard names; anything else is reported as "MOBILE".
                    default:
                        // 中国移动 联通 电信 三种3G制式
                        if (strSubTypeName.equalsIgnoreCase("TD-SCDMA") || strSubTypeName.equalsIgnoreCase("WCDMA")
                                || strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                            netType = "3G";
                        } else {
                            netType = "MOBILE";
                        }
                        break;
                }
            }
        }

        return netType;
    }

    //运营商
    @SuppressLint("MissingPermission")
    public static String getCarrier(Context context){
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator code is compared against three fixed lists, each mapped to a fixed
        // label. Any other code, or a null one, gives "unknown".
        String simOperator = telephonyManager.getSimOperator();
        if (simOperator != null) {
            if (simOperator.equals("46001") || simOperator.equals("46006") || simOperator.equals("46009")) {
                return "中国联通";

            } else if (simOperator.equals("46003") || simOperator.equals("46005") || simOperator.equals("46011")) {
                return "中国电信";

            } else if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46004") || simOperator.equals("46007")) {
                return "中国移动";
            } else {
                return "unknown";
            }

        } else {
            return "unknown";
        }
    }

    //时区偏移（小时）
    public static int getZoneOffset(){

        // The offset is taken at the current instant, so daylight saving time is included.
        TimeZone timeZone = TimeZone.getDefault();
        //时区对应的自然时间
        Calendar calendar = GregorianCalendar.getInstance(timeZone);
        //获取时区相对UTC的偏移毫秒数
        int gmtOffset = timeZone.getOffset(calendar.getTimeInMillis());
        //计算时区偏移量对应的自然时间
        String hours = String.format("%02d:%02d", Math.abs(gmtOffset / 3600000), Math.abs(gmtOffset / 60000 % 60));

        Log.d("kxd","offset = " + hours);

        // Integer division truncates toward zero, so a +5:30 zone (19800000 ms) returns 5 and a
        // -3:30 zone (-12600000 ms) returns -3. The half hour is dropped in both directions.
        if(gmtOffset >= 0){
            return Math.abs(gmtOffset / 3600000);
        }else {
            return 0-Math.abs(gmtOffset / 3600000);
        }
    }

    //是否模拟器
    public static int getIsEmulator(Context context){
        // The check is mapped to 1 or 0, which is the numeric form the zl_simulator field carries.
        if(KxdEmulatorChecker.isEmulator(context)){
            return 1;
        }
        return 0;
    }

    //系统语言
    public static String getSystemLanguageType(Context context){
        // Returns only the language code of the configuration's locale, without the region.
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
