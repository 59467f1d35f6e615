package messages;

/** What a session request asks the server to do. */
public enum RequestType {
    GET,
    SET,
    ACTION
}
