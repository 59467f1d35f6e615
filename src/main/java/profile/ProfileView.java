/*
 * Binds the six widgets of a profile edit form. Each selector casts the object it receives to
 * ProfileFormView and takes one widget from it, so that object must implement ProfileFormView or
 * the cast fails.
 */
package profile;

import binding.PhoneNumberState;
import binding.PresenterBase;
import binding.PresenterHost;

import input.FieldView;

import widget.LabelView;

/** The view state of the profile edit form (ProfilePresenter): the widgets of its ProfileFormView. */
public class ProfileView extends PresenterBase {
    public final LabelView backButton = new LabelView(this, host -> ((ProfileFormView) host).backButton());
    public final LabelView titleView = new LabelView(this, host -> ((ProfileFormView) host).title());
    public final LabelView captionView = new LabelView(this, host -> ((ProfileFormView) host).caption());
    public final ImagePanel imagePanel = new ImagePanel(new ImageViewBinding(this, host -> ((ProfileFormView) host).image()));
    public final FieldView licenseField = new PhoneNumberState(this, host -> ((ProfileFormView) host).licenseField());
    public final FieldView fullNameField = new PhoneNumberState(this, host -> ((ProfileFormView) host).fullNameField());

    /**
     * The field initializers above run only after super(host) returns, so the base already holds
     * the host when the bindings are created.
     */
    public ProfileView(PresenterHost host) {
        super(host);
    }
}
