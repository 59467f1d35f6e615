package consumers;

import bratetix.BrateTixScreen;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import presenters.ScreenPresenter;

/**
 * A consumer that hands each item to its owner; kind picks what is done. Kind 21: the filtered
 * rows of the phone-code picker go into its code list.
 */
public final class IndexedConsumer implements Consumer {
    public final Object owner;
    public final int kind;

    public IndexedConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            case 21:
                ((BrateTixScreen) ((ScreenPresenter) owner).screen).phoneCodeField.setItems((List) item);
                return;
            default:
                throw new IllegalStateException("IndexedConsumer kind " + kind + " has no action");
        }
    }
}
