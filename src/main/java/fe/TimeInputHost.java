package fe;

/**
 * The screen where the driver enters a day and a time (DriverTimeInputActivity).
 */
public interface TimeInputHost {
}
