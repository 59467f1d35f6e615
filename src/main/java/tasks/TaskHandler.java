package tasks;

/** Hands out the value a task produced. */
public interface TaskHandler {
    Object get();
}
