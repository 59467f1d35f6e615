package app.screen2;

import app.ui.binding.ScreenBinding;

import app.presenter.CompanyListBinding;
import app.presenter.PresenterHost;
import app.presenter.TextBinding2;

/**
 * Screen state for HomeController; both bindings are assigned only in HomeController.createState.
 */
public final class HomeScreen extends ScreenBinding {
    public CompanyListBinding dialogHandler;
    public TextBinding2 navigator;
    public HomeScreen(PresenterHost host) { super(host); }
}
