package app.screen;

/** A screen's view as a presenter builds it (returned from onCreateView). */
public interface ScreenView {
}
