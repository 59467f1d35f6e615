package containers;

import java.util.ArrayList;
import java.util.List;

/** Message wrappers that must all be ready once the session is ready. */
public class MessageGroup {
    public final List<MessageWrapper> wrappers = new ArrayList<>();

    public MessageGroupIterator iterator() {
        return new MessageGroupIterator(wrappers);
    }
}
