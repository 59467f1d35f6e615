package proto;

import protocol.Message;

import views.ViewState;

/** Message 129, the server's answer to the login: whether the driver is let in, and the page the session is at. */
public final class LoginSuccess extends Message {
    public boolean accepted;
    public ViewState state;

    @Override
    public int getId() {
        return 129;
    }
}
