/*
 * Static helpers: an empty-string check, a lowercase hex MD5 digest and a date formatter.
 */
package com.nortalor.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NortaLorUtils {

    public static boolean checkEmpty(String value){
        // Only null and length zero count; a single space is not empty.
        return value == null || value.length() == 0;
    }

    //小写32位md5
    public static String lowerCaseMd5(String text){
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The 0xff mask reads each byte as 0 to 255, so byte -1 prints as ff; 16 digest
                // bytes give 32 hex characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the checked exception is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    //时间格式化, pattern 为空时用 yyyy-MM-dd HH:mm:ss.SSS
    public static String getTimeFormate(long millis, String pattern){
        if(pattern == null){
            pattern = "yyyy-MM-dd HH:mm:ss.SSS";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
