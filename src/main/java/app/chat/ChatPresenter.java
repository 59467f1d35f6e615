package app.chat;

import app.ui2.ChatState;

/**
 * The presenter of one chat: it drives the chat view while one is bound (attachChat) and keeps
 * nothing of it after detachChat.
 */
public class ChatPresenter {
    /** The bound chat view, or null. */
    public ChatState chat;

    public void attachChat(ChatState view) {
        this.chat = view;
    }

    /** Unbinds the view if it is the bound one (a late detach of an older view changes nothing). */
    public void detachChat(ChatState view) {
        if (this.chat == view) {
            this.chat = null;
        }
    }

    public boolean isAttached() {
        return chat != null;
    }
}
