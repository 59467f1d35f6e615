// Stand-in for com.google.firebase.inappmessaging.MessagesProto.Content of Firebase In-App Messaging;
// Firebase In-App Messaging is served only from Google's Maven repository. getKind() stands for the
// number of getMessageDetailsCase(): 0 not set, 1 banner, 2 modal, 3 image only, 4 card.
package com.google.internal.firebase.inappmessaging.v1;

public final class Content {
    private final int kind;

    public Content(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }
}
