package rules;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;

import com.lanviren.taxi.driver.DriverApp;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Locale;

/**
 * Emulator rule that asks a system service of the app, chosen by mode. Mode 0: the mobile network
 * operator is the emulator's built-in "Android" network. Mode 1: a sensor is one of the emulator's
 * virtual sensors (named after the goldfish or ranchu emulator boards).
 */
public final class AppModeRule implements DetectionRule {
    public final DriverApp app;
    public final int mode;

    public AppModeRule(DriverApp app, int mode) {
        this.app = app;
        this.mode = mode;
    }

    @Override
    public Single<Boolean> check() {
        return Single.fromCallable(this::detect);
    }

    public boolean detect() {
        switch (mode) {
            case 0: {
                TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
                return telephony != null && "android".equalsIgnoreCase(telephony.getNetworkOperatorName());
            }
            case 1: {
                SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
                if (sensors == null) {
                    return false;
                }
                List<Sensor> list = sensors.getSensorList(Sensor.TYPE_ALL);
                if (list == null) {
                    return false;
                }
                for (Sensor sensor : list) {
                    String name = String.valueOf(sensor.getName()).toLowerCase(Locale.ROOT);
                    if (name.contains("goldfish") || name.contains("ranchu")) {
                        return true;
                    }
                }
                return false;
            }
            default:
                throw new IllegalStateException("Unknown emulator rule mode " + mode);
        }
    }
}
