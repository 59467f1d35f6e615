// Stand-in for com.google.firebase.inappmessaging.model.MessageType of Firebase In-App Messaging
// (firebase-inappmessaging, served only from Google's Maven repository): the message layouts, in the
// library's declaration order.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED,
    MODAL,
    IMAGE_ONLY,
    BANNER,
    CARD
}
