package info;

import presenter.Presenter;

import view.ViewContainer;

/** Presents an info view ({@link infoview.InfoView}); mode tells which info it shows. */
public class InfoPresenter extends Presenter {
    public final int mode;

    public InfoPresenter(ViewContainer container, int mode) {
        super(container);
        this.mode = mode;
    }
}
