package transform;

import data.DataRepository;
import io.reactivex.rxjava3.functions.Function;
import java.util.Optional;
import orders.Offer;

/** Maps the data repository's updates, by kind: 2 gives the offer an update carries, or empty. */
public final class DataMapper implements Function {

    public final DataRepository data;
    public final int kind;

    public DataMapper(DataRepository data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public Object apply(Object update) {
        switch (kind) {
            case 2:
                return update instanceof Offer ? Optional.of(update) : Optional.empty();
            default:
                throw new IllegalStateException("No data mapping of kind " + kind);
        }
    }
}
