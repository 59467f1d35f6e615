package drivers;

/**
 * The driver's state as the app last had it: the orders (model.OrderDetails), the ids worked on
 * (model.OrderRange) and the profile (model.DriverProfileState).
 */
public final class DriverState {
    public Object details;
    public Object range;
    public Object profile;
}
