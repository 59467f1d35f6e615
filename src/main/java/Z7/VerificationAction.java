package Z7;

/**
 * A screen that blocks the app until the driver has done what it asks (it ignores Back).
 */
public interface VerificationAction {
}
