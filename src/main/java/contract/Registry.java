package contract;

import io.reactivex.rxjava3.core.Observable;
import java.util.Collection;
import model.Tariff;

/** The driver's tariffs, looked up by id. */
public interface Registry {
    /** The tariffs now, then again after each change. */
    Observable observeAll();

    Collection getAll();

    /** The tariff of the id, or null. */
    Tariff get(String id);
}
