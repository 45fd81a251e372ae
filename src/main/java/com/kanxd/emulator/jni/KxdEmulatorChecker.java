/*
 * Decides in two stages: first lowercased Build values are matched against emulator markers, then
 * three qemu device paths are checked; the first hit returns true.
 */
package com.kanxd.emulator.jni;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Tells an emulator from a phone by its Build values and the qemu pipes an emulator has.
 */
public class KxdEmulatorChecker {

    private static final String[] QEMU_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe"};

    public static boolean isEmulator(Context context) {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String hardware = lower(Build.HARDWARE);
        // All values are lowered first, so matching ignores case: the model "Android SDK built for
        // x86" becomes "android sdk built for x86" and matches.
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("emulator")
                || model.contains("android sdk built for") || model.startsWith("sdk_")
                || hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox")
                || "google_sdk".equals(lower(Build.PRODUCT))) {
            return true;
        }
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static String lower(String value) {
        // A null Build value becomes empty text, which matches no marker, so it neither throws nor
        // counts as an emulator.
        return value == null ? "" : value.toLowerCase();
    }
}
