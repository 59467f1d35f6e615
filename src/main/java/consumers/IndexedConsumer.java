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
                // The search result is (sections, selection): each section's letter header, then its rows.
                List rows = new java.util.ArrayList();
                for (Object section : (List) ((app.util.KeyedValue) item).key) {
                    rows.add(((app.util.KeyedValue) section).key);
                    rows.addAll((List) ((app.util.KeyedValue) section).value);
                }
                ((BrateTixScreen) ((ScreenPresenter) owner).screen).phoneCodeField.setItems(rows);
                return;
            default:
                throw new IllegalStateException("IndexedConsumer kind " + kind + " has no action");
        }
    }
}
