package projection;

import data.DataRepository;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import model.DriverProfile;

/**
 * Projects the data repository's updates, by kind: 4 gives the tariffs of the latest driver profile
 * (model.DriverProfile; none is an empty list); an update that is no profile gives the last
 * projection again, so a distinct stream skips it.
 */
public final class Projector implements Function {
    public final DataRepository data;
    public final int kind;
    private List last = Collections.emptyList();

    public Projector(DataRepository data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public synchronized Object apply(Object update) {
        if (kind != 4) {
            throw new IllegalStateException("No projection of kind " + kind);
        }
        if (update instanceof DriverProfile) {
            List tariffs = ((DriverProfile) update).tariffs;
            last = tariffs != null ? new ArrayList(tariffs) : Collections.emptyList();
        }
        return last;
    }
}
