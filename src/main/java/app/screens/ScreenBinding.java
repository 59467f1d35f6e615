package app.screens;

import app.inject.InstanceProvider;
import app.model.CompanyInfo;
import app.model.Config;

/**
 * What a screen was bound with when its component built it: the providers of its presenter
 * (lifecycle), the app state it shows (appState) and its settings (orderConfig, read through
 * Screen.settings()). The component fills the fields; a screen built without one has empty providers.
 */
public final class ScreenBinding {

    public final Lifecycle lifecycle = new Lifecycle();
    public final AppState appState = new AppState();
    /** The configuration of the order lists the screen opens (ObjectFactory 21). */
    public Config orderConfig = new Config();

    /**
     * The providers of the screen's presenter, one field per way the screens name it: viewModel
     * (LoadingScreen, ListScreen: an app.providers.ProviderWrapper), targetProvider (ScreenHolder:
     * an app.factory.SwitchingProvider), dataProvider (SummaryTask: a ProviderWrapper) and vmFactory
     * (TaskScreen: an app.factories.ProviderFactory).
     */
    public static final class Lifecycle {
        public InstanceProvider viewModel;
        public InstanceProvider targetProvider;
        public InstanceProvider dataProvider;
        public InstanceProvider vmFactory;
    }

    /** The app state a screen shows: the companies the driver may sign in to. */
    public static final class AppState {
        /** Null until the companies are known (ObjectFactory 15 then shows the no-companies notice). */
        public CompanyInfo companyInfo;
    }
}
