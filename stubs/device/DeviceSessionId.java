// Stand-in for the Facebook SDK's CodelessManager.getCurrentDeviceSessionID (com.facebook.appevents.codeless,
// renamed device.DeviceSessionId): the id of this app run's codeless session, made on first use.
package device;

import java.util.UUID;

public final class DeviceSessionId {
    private static String current;

    private DeviceSessionId() {
    }

    public static synchronized String get() {
        if (current == null) {
            current = UUID.randomUUID().toString();
        }
        return current;
    }
}
