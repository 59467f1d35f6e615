package app.feeds;

/**
 * The view of the chat feeds a login controller feeds while bound (app.ui.binding.CallbackDispatcher kind 2).
 */
public interface ChatFeeds {
}
