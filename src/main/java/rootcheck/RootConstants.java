package rootcheck;

import java.util.ArrayList;
import java.util.Arrays;

/** Package names and paths the root checks look for. */
public final class RootConstants {
    /** Apps that grant or manage root (superuser apps, Magisk, one-click rooters). */
    public static final String[] rootManagementApps = {
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.topjohnwu.magisk",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot",
    };

    /** Apps that need root to work (patchers, ROM managers, Xposed managers). */
    public static final String[] dangerousApps = {
            "com.koushikdutta.rommanager",
            "com.koushikdutta.rommanager.license",
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.chelpus.luckypatcher",
            "com.ramdroid.appquarantine",
            "com.ramdroid.appquarantinepro",
            "com.android.vending.billing.InAppBillingService.COIN",
            "com.android.vending.billing.InAppBillingService.LUCK",
            "com.blackmartalpha",
            "org.blackmart.market",
            "cc.madkite.freedom",
            "de.robv.android.xposed.installer",
            "org.meowcat.edxposed.manager",
            "com.solohsu.android.edxp.manager",
            "org.lsposed.manager",
    };

    /** Directories a su or magisk binary is installed in. */
    public static final String[] suPaths = {
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/cache/",
            "/data/",
            "/dev/",
    };

    /** System paths that are mounted read-only on a device that is not rooted (seven of them). */
    public static final String[] readOnlyPaths = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc",
    };

    private RootConstants() {
    }

    /**
     * The directories to look for a binary in: suPaths, then each PATH directory not already
     * listed. Each ends with "/" so a file name can be appended.
     */
    public static String[] binaryPaths() {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(suPaths));
        String path = System.getenv("PATH");
        if (path != null && !path.isEmpty()) {
            for (String directory : path.split(":")) {
                if (directory.isEmpty()) {
                    continue;
                }
                String entry = directory.endsWith("/") ? directory : directory + "/";
                if (!paths.contains(entry)) {
                    paths.add(entry);
                }
            }
        }
        return paths.toArray(new String[0]);
    }
}
