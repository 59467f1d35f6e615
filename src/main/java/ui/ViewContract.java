package ui;

/**
 * The view side of a screen's contract (VehicleFormContract joins it with the presenter side); the
 * first commit calls nothing through it.
 */
public interface ViewContract {
}
