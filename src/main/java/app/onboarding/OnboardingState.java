package app.onboarding;

/**
 * The view of the on-the-way map a DriverOnTheWayController refreshes while bound
 * (app.ui.binding.CallbackDispatcher kind 3).
 */
public interface OnboardingState {
}
