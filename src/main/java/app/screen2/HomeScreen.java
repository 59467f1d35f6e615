package app.screen2;

import binding.PresenterBase;

import binding.CompanyListBinding;
import binding.PresenterHost;
import binding.TextBinding2;

/**
 * Screen state for HomeController; both bindings are assigned only in HomeController.createState.
 */
public final class HomeScreen extends PresenterBase {
    public CompanyListBinding dialogHandler;
    public TextBinding2 navigator;
    public HomeScreen(PresenterHost host) { super(host); }
}
