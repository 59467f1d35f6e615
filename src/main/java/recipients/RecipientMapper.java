package recipients;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import jobs.SearchType;

/**
 * Maps the API's answer to the rows of the search, chosen by kind. 3: the recipients, ordered by
 * the searched field (phone or vehicle number), then by name.
 */
public final class RecipientMapper implements Function<Collection, List> {
    public final SearchType type;
    public final int kind;

    public RecipientMapper(SearchType type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public List apply(Collection answer) {
        List<Recipient> rows = new ArrayList<>();
        for (Object item : answer) {
            rows.add((Recipient) item);
        }
        Comparator<String> text = Comparator.nullsLast(Comparator.naturalOrder());
        Comparator<Recipient> byField = type == SearchType.BY_VEHICLE_NUMBER
                ? Comparator.comparing((Recipient r) -> r.vehicleNumber, text)
                : Comparator.comparing((Recipient r) -> r.phoneNumber, text);
        rows.sort(byField.thenComparing(r -> r.name, text));
        return rows;
    }
}
