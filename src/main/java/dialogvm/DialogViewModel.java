package dialogvm;

import binding.PresenterHost;

import bindings.ViewModel;

import widgets.DialogHost;

/** A view model that shows dialogs over its screen: the sheets and alerts go to dialogHost. */
public abstract class DialogViewModel extends ViewModel {
    /** Shows the screen's dialogs; the events of the actions chosen come out of its results. */
    public final DialogHost dialogHost = new DialogHost(this);

    protected DialogViewModel(PresenterHost host) {
        super(host);
    }
}
