/*
 * Decides whether the device runs an emulator system image by checking Build fields and QEMU
 * device files, behind the DetectionRule contract. check picks the test by kind and wraps the
 * static isEmulatorImage in a lazy Single, so the inspection runs only when the Single is
 * subscribed.
 */
package rulesupport;

import android.os.Build;

import io.reactivex.rxjava3.core.Single;

import java.io.File;

import rules.DetectionRule;

/**
 * Emulator rule that needs nothing from the app, chosen by kind. Kind 12: the system image itself,
 * i.e. the Build fields the SDK emulator, Genymotion and other images set, and the QEMU device files
 * they carry.
 */
public final class BuiltInRule implements DetectionRule {
    /** Files only a QEMU-based emulator has. */
    public static final String[] QEMU_FILES = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
    };

    /**
     * Selects the test; 12 is the only kind check handles.
     */
    public final int kind;

    public BuiltInRule(int kind) {
        this.kind = kind;
    }

    @Override
    public Single<Boolean> check() {
        // An unknown kind throws while check is called, before any Single exists, so the caller
        // gets the exception directly rather than as an error signal.
        switch (kind) {
            case 12:
                return Single.fromCallable(BuiltInRule::isEmulatorImage);
            default:
                throw new IllegalStateException("Unknown emulator rule kind " + kind);
        }
    }

    public static boolean isEmulatorImage() {
        // String.valueOf turns a null Build field into the text "null", so the contains and
        // startsWith calls below cannot throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        // One matching field is enough, except that brand and device must both start with generic;
        // && binds tighter than ||, so that pair is tested as one term.
        if (fingerprint.startsWith("generic")
                || fingerprint.contains("vbox")
                || fingerprint.contains("sdk_gphone")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic")
                || product.equals("google_sdk")
                || product.startsWith("sdk_")
                || product.contains("vbox86p")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || hardware.contains("vbox86")) {
            return true;
        }
        // Reached only when no Build field matched; each path is probed with File.exists, and the
        // first file found returns true.
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
