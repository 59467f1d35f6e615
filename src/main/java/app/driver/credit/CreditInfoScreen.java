package app.driver.credit;

import contracts.ScreenContract;

/**
 * Contract for the credit info screen. It declares no members of its own.
 */
public interface CreditInfoScreen extends ScreenContract {
}
