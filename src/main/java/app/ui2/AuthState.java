package app.ui2;

/**
 * The result a view state (app.ui.binding.BasePresenter) is handed when it is bound anew; the bound
 * view's state, passed on to the bind callbacks (app.ui.binding.CallbackDispatcher kind 0).
 */
public interface AuthState {
}
