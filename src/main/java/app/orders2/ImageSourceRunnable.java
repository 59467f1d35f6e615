/*
 * Callback that ProfilePresenter hands to the image picker, once for each outcome, so the outcome
 * reaches the view together with the camera or gallery choice that started the pick.
 */
package app.orders2;

import app.ui.command.ProfileCommand;
import presenter.PickMode;

// mode 0 reports the image as obtainable, any other mode a declined permission
public final class ImageSourceRunnable implements Runnable {

    public final int mode;
    public final PickMode source;

    public ImageSourceRunnable(ProfilePresenter owner, PickMode source, int mode) {
        this.mode = mode;
        this.source = source;
        this.owner = owner;
    }

    public final ProfilePresenter owner;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.send(ProfileCommand.OBTAIN_IMAGE, source);
                return;
            default:
                owner.send(ProfileCommand.SHOW_PERMISSION_DECLINED, source);
                return;
        }
    }
}
