package home;

import presenter.Presenter;

import view.ViewContainer;

/** The home view's presenter; its view is a {@link HomeScreen}, filled by whoever builds it. */
public class HomePresenter extends Presenter {
    public HomePresenter(ViewContainer container) {
        super(container);
    }
}
