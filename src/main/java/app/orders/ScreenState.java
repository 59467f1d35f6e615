/*
 * Presenter that only holds public binding slots for a screen's text, button and element views.
 * All slots are null until assigned, and the constructor just passes the PresenterHost to
 * BasePresenter.
 */
package app.orders;

import app.ui.binding.BasePresenter;

import binding.ButtonBinding;
import binding.ElementBinding;
import binding.PresenterHost;
import binding.TextBinding2;

public class ScreenState extends BasePresenter {
    public ElementBinding footer;
    public ElementBinding header;
    public TextBinding2 rides;
    public TextBinding2 drivers;
    public ButtonBinding button;
    public TextBinding2 title;
    public TextBinding2 subtitle;
    public ElementBinding status;
    /** The progress indicator TimeSyncPresenter shows while a time check runs. */
    public ElementBinding progress;

    public ScreenState(PresenterHost presenterHost) {
        super(presenterHost);
    }
}
