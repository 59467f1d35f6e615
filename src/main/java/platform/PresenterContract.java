package platform;

/**
 * The presenter side of a screen's contract (VehicleFormContract joins it with the view side); the
 * first commit calls nothing through it.
 */
public interface PresenterContract {
}
