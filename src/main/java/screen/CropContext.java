package screen;

import binding.PresenterHost;

import core.AppContext;

import icons.IconProvider;

/**
 * What a presenter of a screen part is built with: the host view its view model's bindings pick
 * their widgets from, the app's context (texts, formats) and the app's icons.
 */
public final class CropContext {
    public final PresenterHost host;
    public final AppContext context;
    public final IconProvider icons;

    public CropContext(PresenterHost host, AppContext context) {
        this.host = host;
        this.context = context;
        this.icons = new IconProvider(context.context);
    }
}
