package status;

/** A device status reading and the value it carries. */
public final class DeviceStatus {
    public final Object value;

    public DeviceStatus(Object value) {
        this.value = value;
    }
}
