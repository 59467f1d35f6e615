package app.session;

import protocol.Message;

/** Takes messages of the driver's screens to the server for the session. */
public interface SessionController {
    Boolean submit(Message message);
}
