package server;

import model.ServerMessage;

/** A server notice as handed to observers. */
public final class ServerMessageWrapper {
    public final ServerMessage message;

    public ServerMessageWrapper(ServerMessage message) {
        this.message = message;
    }
}
