package loading;

/**
 * A screen that shows its work in progress: a blocking progress dialog while it waits for the
 * server (setLoading), and the photo picker's dialog in the state its presenter gives
 * (setLoadingState). ProgressDialogActivity is the app's one implementation.
 */
public interface LoadingAware {
    /** Shows the picker dialog as {@code loadingState} says (none, or the choice of source). */
    void setLoadingState(LoadingState loadingState);

    /** Shows (true) or hides (false) the blocking progress dialog. */
    void setLoading(boolean loading);
}
