package util;

/**
 * The state of the session a list was loaded in, carried along with the list's items
 * (CaptureRequestBuilder.sessionState) so a list built in one session is not taken for another's.
 */
public final class SessionState {
}
