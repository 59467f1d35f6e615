package overlays;

import strings.Strings;

/** What a progress overlay says; kind 1 is the plain "please wait" text. */
public final class ProgressModel {
    public final Strings strings;
    public final int kind;

    public ProgressModel(Strings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    public String text() {
        return strings.pleaseWait();
    }
}
