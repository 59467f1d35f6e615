package app.chatlist;

/**
 * The view of the chat list on the driver's profile screen (app.ui.binding.CallbackDispatcher kind 6).
 */
public interface ChatListState {
}
