/*
 * Empty abstract base for Runnable tasks; subclasses must supply run().
 */
package tasks;

public abstract class AbstractTask implements Runnable {

    public AbstractTask() {
    }
}
