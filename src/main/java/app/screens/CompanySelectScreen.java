package app.screens;

import app.events.NavigationAction;

import core.AppContext;
import core.BaseEvent;

/**
 * The page where the driver picks the company to sign in to (ObjectFactory 15): the companies, or a
 * notice that there are none, and an exit or a logout button. Its view (app.screen2.HomeController)
 * sends NavigationAction events; the company of COMPANY_SELECTED is kept as selectedCompany before
 * the event is handed on through events.
 */
public final class CompanySelectScreen extends Screen {

    public Object selectedCompany;

    public CompanySelectScreen(AppContext appContext) {
        super(appContext);
        // Shown in SelectItemActivity (RoutedConsumer 25): the view is the company page's presenter, bound to that activity.
        this.viewFactory = host -> {
            app.screen2.HomeController view = new app.screen2.HomeController(com.lanviren.taxi.driver.DriverApp.getInstance().component.getScreenContext());
            view.bindState((app.ui2.ProfileState) host.activity);
            return view;
        };
    }

    @Override
    public void onEvent(BaseEvent event) {
        if (event.type == NavigationAction.COMPANY_SELECTED) {
            selectedCompany = event.payload;
        }
        super.onEvent(event);
    }
}
