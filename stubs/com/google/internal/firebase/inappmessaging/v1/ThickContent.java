// Stand-in for com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent of Firebase
// In-App Messaging (a campaign's message as fetched from the server); Firebase In-App Messaging is
// served only from Google's Maven repository. Only the member the app calls is here.
package com.google.internal.firebase.inappmessaging.v1;

public final class ThickContent {
    private final Content content;

    public ThickContent(Content content) {
        this.content = content;
    }

    /** The message's content. */
    public Content getContent() {
        return content;
    }
}
