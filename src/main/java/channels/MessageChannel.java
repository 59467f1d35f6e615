package channels;

import java.util.Map;

/** The channel push messages are handed on through (the push handler's channel). */
public interface MessageChannel {
    /** Hands on the data of one push message. */
    void send(Map<String, String> data);
}
