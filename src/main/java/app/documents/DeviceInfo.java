package app.documents;

/**
 * The ids that describe this device to the backend: the Firebase installation id, the AppsFlyer
 * device id, the advertising id, the OS version and the Firebase Analytics app instance id. Any of
 * them may be null when it could not be read.
 */
public final class DeviceInfo {
    public final String installationId;
    public final String appsflyerId;
    public final String advertisingId;
    public final String osVersion;
    public final String firebaseInstanceId;

    public DeviceInfo(String installationId, String appsflyerId, String advertisingId, String osVersion,
            String firebaseInstanceId) {
        this.installationId = installationId;
        this.appsflyerId = appsflyerId;
        this.advertisingId = advertisingId;
        this.osVersion = osVersion;
        this.firebaseInstanceId = firebaseInstanceId;
    }
}
