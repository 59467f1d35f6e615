package threading;

/**
 * The UI thread's handler under the name the order screens use (TaximeterControl, ArrivedState);
 * the same handler as looper.UiHandler.
 */
public class UiHandler extends looper.UiHandler {
}
