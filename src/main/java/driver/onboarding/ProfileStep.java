package driver.onboarding;

/**
 * The registration step that opens the profile selection page (RoutedConsumer's default kind); it
 * records that the page was shown.
 */
public class ProfileStep extends DriverOnboardingStep {
    public boolean profileSelectionShown;
    /** The flow the step belongs to, as the profile selection reads it. */
    public final Screen screen;

    public ProfileStep(DriverRegistrationController controller) {
        super(controller);
        this.screen = new Screen(controller);
    }
}
