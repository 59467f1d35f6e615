package app.progress;

import strings.Strings;

/** The message of a progress dialog, by kind: 2 while the profile is being saved. */
public final class ProgressMessage {

    public final Strings strings;
    public final int kind;

    public ProgressMessage(Strings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    public String text() {
        switch (kind) {
            case 2:
                return strings.savingMessage();
            default:
                return strings.pleaseWait();
        }
    }
}
