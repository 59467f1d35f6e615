package app.ui2;

/**
 * The view of one chat, bound to its ChatPresenter while shown (app.ui.binding.CallbackDispatcher kind 7).
 */
public interface ChatState {
}
