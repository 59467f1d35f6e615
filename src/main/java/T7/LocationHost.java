package T7;

/**
 * The screen that asks the driver to allow location access or to turn location on
 * (DriverTurnOnLocationServicesActivity).
 */
public interface LocationHost {
}
