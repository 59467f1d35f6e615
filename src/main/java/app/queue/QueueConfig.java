package app.queue;

/** The configuration a task queue (app.factory.TaskQueue) is made with. */
public final class QueueConfig {
}
