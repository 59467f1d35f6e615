package cache;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tariffs of the driver's profile by id ({@code model.Tariff}), in the order the server lists
 * them; {@code changes} repeats the tariffs (a copy of the values) after each replacement.
 */
public final class TariffStore {
    public final Map tariffs = new LinkedHashMap();
    public final Subject changes = PublishSubject.create();
}
