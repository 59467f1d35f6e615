package modeui;

import binding.PresenterBase;
import binding.PresenterHost;
import binding.ViewBinding;
import core.BaseEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The view state of the profile-edit screen (ModePresenter mode 0): the back icon, the title and the
 * action button of the ModeView the screen is shown in, and the events its clicks send.
 */
public class ModeBinding extends PresenterBase {
    public final ViewBinding navIcon = new ViewBinding(this, host -> ((ModeView) host).navIcon());
    public final ViewBinding title = new ViewBinding(this, host -> ((ModeView) host).title());
    public final ViewBinding actionButton = new ViewBinding(this, host -> ((ModeView) host).actionButton());
    /** The screen's events from its buttons (clicks.ClickHandler 24 sends "continue"). */
    public final PublishSubject<BaseEvent> actions = PublishSubject.create();

    public ModeBinding(PresenterHost host) {
        super(host);
    }
}
