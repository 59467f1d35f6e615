package app.loading;

import app.screen.factory.ScreenContext;

import context.ContextHost;

import core.AppContext;

import host.NavigatorHost;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The context a document screen opens its other screens in (ImagePresenter.imageLoader): load
 * builds a screen from the supplier and opens it through the given navigation (a consumer of the
 * screen's controller id), once the returned load is built.
 */
public class BaseContext extends context.BaseContext {
    private final ScreenContext screens;

    public BaseContext(ContextHost host, AppContext appContext, NavigatorHost navigatorHost) {
        super(host, appContext, navigatorHost);
        this.screens = new ScreenContext(host, appContext, navigatorHost);
    }

    public Load load(Object owner, Supplier screen, Consumer navigate) {
        return new Load(screens.launch(owner, screen, navigate));
    }

    /** A screen to open; build() opens it and hands the running load out. */
    public static final class Load {
        private final app.screen.factory.ScreenLaunch launch;

        Load(app.screen.factory.ScreenLaunch launch) {
            this.launch = launch;
        }

        public Disposable build() {
            return launch.start();
        }
    }
}
