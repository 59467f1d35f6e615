package app.screen;

/** A screen's view as a presenter builds it (returned from onCreateView). */
public interface ScreenView {
    /** The slots the presenter sets (app.widgets.LocationBinding, app.toolbar.ToolbarBinding). */
    Object getBinding();

    /** The view's texts. */
    java.util.function.Supplier<texts.ScreenTexts> getTextsProvider();

    /** The view's icons by name. */
    app.view.ScreenIcons getIcons();
}
