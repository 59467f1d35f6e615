package rules;

import android.content.pm.PackageManager;

import com.lanviren.taxi.driver.DriverApp;

import io.reactivex.rxjava3.core.Single;

/**
 * Emulator rule: true when an app that only emulator images ship (BlueStacks, Nox, Genymotion,
 * MEmu, LDPlayer ...) is installed. It asks the package manager once per package, so it runs on
 * the I/O pool.
 */
public final class AppRule implements DetectionRule {
    /** Packages installed by emulator images and emulator players. */
    public static final String[] EMULATOR_PACKAGES = {
            "com.google.android.launcher.layouts.genymotion",
            "com.genymotion.superuser",
            "com.genymotion.genyd",
            "com.bluestacks",
            "com.bluestacks.home",
            "com.bluestacks.appmart",
            "com.bluestacks.settings",
            "com.bignox.app",
            "com.bignox.app.store.hd",
            "com.vphone.launcher",
            "com.microvirt.launcher",
            "com.microvirt.market",
            "com.ldmnq.launcher3",
            "com.android.emu.coreservice",
    };

    public final DriverApp app;

    public AppRule(DriverApp app) {
        this.app = app;
    }

    @Override
    public Single<Boolean> check() {
        return Single.fromCallable(this::hasEmulatorPackage);
    }

    /** True as soon as one of EMULATOR_PACKAGES is installed. */
    public boolean hasEmulatorPackage() {
        PackageManager packageManager = app.getPackageManager();
        for (String packageName : EMULATOR_PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed: try the next one.
            }
        }
        return false;
    }
}
