package messaging;

import java.util.function.Supplier;

import messages.MessageStore;

/** The chat's parts a page needs: the store of the chats' unread flags. */
public final class MessagingModule {
    public final Supplier<Object> storeProvider;

    public MessagingModule(Supplier<Object> storeProvider) {
        this.storeProvider = storeProvider;
    }

    /** The module over the app's shared message store. */
    public static MessagingModule create() {
        return new MessagingModule(MessageStore::shared);
    }
}
