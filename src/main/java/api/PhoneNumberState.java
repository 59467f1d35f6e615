package api;

import protocol.Message;

/**
 * The server's answer to a request (messages.RequestBuilder, 400): the text it answers with, which
 * DriverSessionPresenter.requestAction hands on. The id is this build's number for the message;
 * the first commit names none.
 */
public final class PhoneNumberState extends Message {
    public String phoneNumber;

    @Override
    public int getId() {
        return 401;
    }
}
