package app.messaging;

/** The cache of the app's messages (app.factory.ComponentProvider kind 17 builds a new one per call). */
public final class MessageCache {
}
