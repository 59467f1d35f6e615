package dependencies;

import java.util.HashMap;

/**
 * Handlers by message id that see a message before the session's own switch; a handler returning
 * TRUE takes the message.
 */
public class MessageInterceptors {
    public final HashMap handlers = new HashMap<>();
}
