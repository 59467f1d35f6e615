package callbacks;

import core.BaseEvent;

import events.ChannelAction;
import events.ChannelEvent;

import strings.Strings;

import view.ScreenView;

import widgets.ViewProperty;

/**
 * A click of a view's button, chosen by kind. 10: done on the channels view, which saves the
 * picked channels (SAVE).
 */
public final class ViewCallback implements ViewProperty.OnClick {
    public final int kind;
    public final ScreenView view;
    public final Strings strings;

    public ViewCallback(int kind, ScreenView view, Strings strings) {
        this.kind = kind;
        this.view = view;
        this.strings = strings;
    }

    @Override
    public void onClick(ViewProperty source) {
        BaseEvent event = new ChannelEvent(ChannelAction.SAVE, null);
        view.emit(event);
    }
}
