package proto;

import protocol.Message;

import views.ViewState;

/** Message 129, the server's answer to the login: whether the driver is let in, and the page the session is at. */
public final class LoginSuccess extends Message {
    public boolean accepted;
    public ViewState state;
    /** With a refused login: the companies the driver, registered with none yet, may register with (app.companies.CompanyItem). */
    public java.util.List<Object> companies;
    /** With a refused login: why the driver's profile is not let in (the account's status: BLOCKED or PENDING); null when none. */
    public String reason;

    @Override
    public int getId() {
        return 129;
    }
}
