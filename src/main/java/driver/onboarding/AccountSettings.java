package driver.onboarding;

/**
 * The account settings of the driver's registration: canExit offers an exit on the company page,
 * otherwise a logout (ObjectFactory 15).
 */
public final class AccountSettings {

    public boolean canExit;
}
