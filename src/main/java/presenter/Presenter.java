package presenter;

import icons.IconProvider;

import services.AppServices;

import view.ViewContainer;
import view.ViewController;

/**
 * A presenter over a view built elsewhere: it takes the view, services and icons from its
 * container. Closing it marks it closed once and runs the close handler, if any.
 */
public abstract class Presenter implements ViewController {
    public final ViewContainer container;
    public final Object view;
    public final AppServices services;
    public final IconProvider icons;
    public boolean closed;
    /** Told once when the presenter closes (the host drops the view). */
    public Runnable onClose;

    protected Presenter(ViewContainer container) {
        this.container = container;
        this.view = container.view;
        this.services = container.services;
        this.icons = container.icons;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        Runnable handler = this.onClose;
        if (handler != null) {
            handler.run();
        }
    }
}
