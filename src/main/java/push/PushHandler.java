package push;

import java.util.Map;

import channels.MessageChannel;

/** Handles incoming push messages by handing their data on to the push layer's message channel. */
public final class PushHandler {
    public final MessageChannel channel;

    public PushHandler(MessageChannel channel) {
        this.channel = channel;
    }

    /** Hands on the data of one push message; a message without data is dropped. */
    public void onMessage(Map<String, String> data) {
        if (data != null && !data.isEmpty()) {
            channel.send(data);
        }
    }
}
