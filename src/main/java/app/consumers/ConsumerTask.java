/*
 * Passes each value of a stream to its target, picking the work by kind: for kind 3, the target is
 * cast to ImagePresenter and the value to a List for updateItems.
 */
package app.consumers;

import app.image.presenter.ImagePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/** Hands a stream's values to a screen. Kind 3: the document items of an ImagePresenter. */
public final class ConsumerTask implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ConsumerTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                ((ImagePresenter) target).updateItems((List) value);
                break;
            default:
                // Every kind other than 3 fails on each value it is handed.
                throw new IllegalStateException("ConsumerTask kind " + kind + " takes no value");
        }
    }
}
