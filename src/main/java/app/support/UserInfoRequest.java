package app.support;

import android.os.Bundle;

import app.account.AccountActions;

import java.util.concurrent.Callable;

/** Opens a screen of the driver's own data, by kind: 20 the user info of the given profile. */
public final class UserInfoRequest implements Callable<Object> {
    public static final String USER_INFO_ACTIVITY = "com.lanviren.taxi.android.presentation.view.UserInfoActivity";
    public final int kind;
    public final AccountActions actions;
    public final Object userProfile;

    public UserInfoRequest(int kind, AccountActions actions, Object userProfile) {
        this.kind = kind;
        this.actions = actions;
        this.userProfile = userProfile;
    }

    @Override
    public Object call() {
        if (kind != 20) {
            throw new IllegalStateException("No user info request of kind " + kind);
        }
        Bundle extras = new Bundle();
        if (userProfile instanceof profiles.UserProfile) {
            extras.putString("profile", String.valueOf(((profiles.UserProfile) userProfile).details));
        }
        return actions.open(USER_INFO_ACTIVITY, extras);
    }
}
