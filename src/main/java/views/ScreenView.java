package views;

/** A screen's view as its controller sees it while the screen is shown. */
public interface ScreenView {
}
