package notice;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the notice page (variant 4).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class NoticePresenter extends info.InfoLayout {

    public binding.TextBinding titleText;
    public binding.TextBinding messageText;
    public binding.TextBinding detailText;
    public final binding.ActionButtonBinding backButton;

    public NoticePresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
    }
}
