package ke;

/**
 * The screen of the driver's work profile (DriverWorkProfileActivity): display name, work area and
 * bill rate.
 */
public interface WorkProfileHost {
}
