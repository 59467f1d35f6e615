package app.screen2;

import binding.PresenterBase;

import binding.CompanyListBinding;
import binding.PresenterHost;
import binding.TextBinding2;

import bindings.LoadAction;

/**
 * Screen state for HomeController; both bindings are assigned only in HomeController.createState.
 */
public final class HomeScreen extends PresenterBase {
    public CompanyListBinding dialogHandler;
    public TextBinding2 navigator;
    public HomeScreen(PresenterHost host) { super(host); }

    /** Leaves the page (EXIT or LOGOUT_ACCOUNT, as HomeController decides at click time). */
    public final PageButton exitButton = new PageButton(this, new HomeViews(0));
    public final PageButton logoutButton = new PageButton(this, new HomeViews(1));
    /** The sheets shown over the page, and the events of the options chosen in them. */
    public final LoadAction dialogs = new LoadAction(this);
    /** The pages shown over this one (the progress). */
    public final PageRouter router = new PageRouter(this);
}
