package app.profile;

import presentation.BindingView;

/**
 * The user-info screen's view; FieldSelector kinds 11 to 26 cast it to UserInfoActivity.
 */
public interface UserInfoView extends BindingView {
}
