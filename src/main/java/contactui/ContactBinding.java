package contactui;

import binding.PresenterBase;
import binding.PresenterHost;
import binding.ViewBinding;

/** The view state of the amount screen (AmountPresenter): its close icon and its subtitle. */
public class ContactBinding extends PresenterBase {
    public final ViewBinding navIcon = new ViewBinding(this, host -> ((ContactView) host).navIcon());
    public final ViewBinding subtitle = new ViewBinding(this, host -> ((ContactView) host).subtitle());

    public ContactBinding(PresenterHost host) {
        super(host);
    }
}
