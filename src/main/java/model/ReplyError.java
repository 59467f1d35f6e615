package model;

/** Why the server refused a driver's request. */
public enum ReplyError {
    UNKNOWN,
    NOT_ENOUGH_CREDIT,
    NOT_ALLOWED,
    TIMEOUT
}
