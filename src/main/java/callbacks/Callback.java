package callbacks;

/** Work a task runs once when its owner asks for it (ActionRunner, CallbackRunner mode 0). */
public interface Callback {
    void run();
}
