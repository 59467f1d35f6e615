package app.orders2;

import core.AppContext;

import model.DetailData;

import screen.ArgumentScreen;
import screen.ScreenOwner;

import app.ui2.TransitionType;

/**
 * A details page (the driver's contact settings are shown on it: app.numberformat.SwitchSupplier
 * kind 7 attaches their presenter to it). It is opened from a list (SwitchSupplier kind 20) with
 * the data it shows, which of its bars it shows and how it slides in.
 */
public class DetailScreen extends ArgumentScreen {
    public final DetailData data;
    /** The toolbar with the back button is shown. */
    public final boolean showToolbar;
    /** Back closes the page. */
    public final boolean backCloses;
    /** The page is shown full screen, over the status bar. */
    public final boolean fullScreen;
    /** The page keeps its state when the activity is recreated. */
    public final boolean keepState;
    /** What owns the page: the handler its work is posted to; set by the session that opens it. */
    public ScreenOwner owner;

    public DetailScreen(AppContext appContext, DetailData data, boolean showToolbar, boolean backCloses,
                        boolean fullScreen, TransitionType transition, boolean keepState) {
        super(appContext);
        this.data = data;
        this.showToolbar = showToolbar;
        this.backCloses = backCloses;
        this.fullScreen = fullScreen;
        this.transition = transition;
        this.keepState = keepState;
    }
}
