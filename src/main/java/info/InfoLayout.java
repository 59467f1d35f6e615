package info;

import binding.NamedView;
import binding.PresenterBase;
import binding.PresenterHost;
import binding.PropertyBinding;

/** The view state of an info page (ConfigurableScreen, variants other than 0): back icon, title, message, action. */
public class InfoLayout extends PresenterBase {
    public final PropertyBinding back = new PropertyBinding(this, host -> NamedView.find(host, "back_button"));
    public final PropertyBinding title = new PropertyBinding(this, host -> NamedView.find(host, "title"));
    public final PropertyBinding message = new PropertyBinding(this, host -> NamedView.find(host, "message"));
    public final PropertyBinding action = new PropertyBinding(this, host -> NamedView.find(host, "action"));

    public InfoLayout(PresenterHost host) {
        super(host);
    }
}
