package app.threading;

/**
 * A handler whose messages and posted work run on the UI thread's looper; the first commit calls
 * nothing through this type, only through the Handler it is.
 */
public interface UiHandler {
}
