package app.inappmessaging;

import binding.PresenterBase;

import binding.DataBinding;
import binding.PresenterHost;
import binding.SwitchBinding;
import binding.TextBinding2;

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
