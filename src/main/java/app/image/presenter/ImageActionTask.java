/*
 * Holds an image event to dispatch later for one image source. ImagePresenter passes two of these
 * to a permission request as its grant and decline callbacks. run() with action 0 dispatches
 * OBTAIN_IMAGE, and any other action value dispatches SHOW_PERMISSION_DECLINED, both with the
 * stored source.
 */
package app.image.presenter;

import app.ui.contract.DocumentEditEvent;

import media.ImageSource;

public final class ImageActionTask implements Runnable{ 

	public final ImagePresenter presenter;

	public final ImageSource source;

	public final int action;

    public ImageActionTask(ImagePresenter presenter, ImageSource source, int action) {
        this.action = action;
        this.presenter = presenter;
        this.source = source;
    }

	@Override
	public final void run() {
        switch (this.action) {
            case 0: {
                presenter.dispatch(DocumentEditEvent.OBTAIN_IMAGE, source);
                break;
            }
            default: {
                presenter.dispatch(DocumentEditEvent.SHOW_PERMISSION_DECLINED, source);
                break;
            }
        }
    }
}
