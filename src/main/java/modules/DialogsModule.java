package modules;

import dialogs.DialogManager;

import phone.PhoneDialer;

import services.ChatRepository;

/** Makes the dialog managers of the pages: each dials and chats through the app's services. */
public final class DialogsModule {
    public final PhoneDialer phoneDialer;
    public final ChatRepository chatRepository;

    public DialogsModule(PhoneDialer phoneDialer, ChatRepository chatRepository) {
        this.phoneDialer = phoneDialer;
        this.chatRepository = chatRepository;
    }

    /** A new manager: it shows one dialog at a time. */
    public DialogManager dialogManager() {
        return new DialogManager(phoneDialer, chatRepository);
    }
}
