package device;

import app.logging.Logger;

/** The log of the device checks (rooted, emulator); INSTANCE is the one log. */
public final class DeviceLog {
    public static final DeviceLog INSTANCE = new DeviceLog();

    private final Logger logger = Logger.forClass(DeviceLog.class);

    private DeviceLog() {
    }

    public void error(String message, Throwable error) {
        logger.error(message, error);
    }
}
