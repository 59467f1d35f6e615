package bindings;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view model a presenter builds for its screen (BasePresenter.createViewModel): the screen's
 * bindings, each picking its widget from the host view the presenter is shown in.
 */
public abstract class ViewModel extends PresenterBase {

    protected ViewModel(PresenterHost host) {
        super(host);
    }
}
