package app.ui.items;

/**
 * A tappable view of a screen as app.screens.ViewLookup hands it out (the drawer's buttons, the
 * on-the-way screen's buttons, the feedback topics); widget.ViewWidget is one.
 */
public interface RecaptchaHandle {
}
