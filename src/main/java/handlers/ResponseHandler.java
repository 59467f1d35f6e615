package handlers;

import app.socket.ConnectionState;

/**
 * Receives what a backend socket reports, one call at a time on the socket's own executor: the
 * socket open, each text it receives, and its end (error null when it closed normally).
 */
public interface ResponseHandler {

    void onOpen(ConnectionState connection);

    void onMessage(ConnectionState connection, String text);

    void onClosed(ConnectionState connection, Throwable error);
}
