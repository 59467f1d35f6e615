package app.inappmessaging;

import binding.PresenterBase;

import views.DataBinding;
import binding.PresenterHost;
import views.SwitchBinding;
import views.TextBinding2;

/**
 * Binding layout whose four handler fields start null and are assigned after construction.
 */
public final class ComponentHolder extends PresenterBase {

    public DataBinding dataHandler;
    public TextBinding2 primaryHandler;
    public TextBinding2 secondaryHandler;
    public SwitchBinding tertiaryHandler;

    public ComponentHolder(PresenterHost presenterHost) {
        super(presenterHost);
    }
}
