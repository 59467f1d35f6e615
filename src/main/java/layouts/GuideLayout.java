package layouts;

import binding.NamedView;
import binding.PresenterBase;
import binding.PresenterHost;
import binding.PropertyBinding;

import lists.ListBinding;

/** The view state of a guide screen (ConfigurableScreen variant 0): back icon, title and the steps. */
public class GuideLayout extends PresenterBase {
    public final PropertyBinding back = new PropertyBinding(this, host -> NamedView.find(host, "back_button"));
    public final PropertyBinding title = new PropertyBinding(this, host -> NamedView.find(host, "title"));
    public final ListBinding steps = new ListBinding(this, host -> NamedView.find(host, "steps"));

    public GuideLayout(PresenterHost host) {
        super(host);
    }
}
