package bratetix;

import static org.junit.Assert.assertEquals;

import app.dispatch2.DispatchAdapter;
import app.util.KeyedValue;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import org.junit.Test;
import platform.PlatformSource;

/**
 * A9.6: the phone-code search as BrateTixPresenter chains it (SearchResultMapper 0, DispatchAdapter 13,
 * SearchResultMapper 1 / TaskSupplier 2): digits match the start of the calling code, words the region's name, rows
 * stay under their letter headers and the selected code is found. The picker's view itself can't be built: the
 * BrateTixActivity widgets its bindings pick are a layout and a text view where a text field and a list are expected.
 */
public class SearchResultMapperTest {
    private static final List<PlatformSource> CODES = Arrays.asList(new PlatformSource("GB", "United Kingdom", 44),
            new PlatformSource("DE", "Germany", 49), new PlatformSource("GH", "Ghana", 233), new PlatformSource("NO", "Norway", 47));

    /** Each section as "initial: region ids", then the selected (section, row) or null. */
    private static String search(String query) {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);   // regions are named in the default locale's language
        try {
            return searchNamed(query);
        } finally {
            Locale.setDefault(before);
        }
    }

    private static String searchNamed(String query) {
        BrateTixModel model = new BrateTixModel(Schedulers.trampoline());
        Map<?, ?> byInitial = ((Single<Map<?, ?>>) new SearchResultMapper(model, 0).apply(new KeyedValue<>(CODES, "DE"))).blockingGet();
        Object input = new DispatchAdapter(13).apply(byInitial, Optional.ofNullable(query));
        KeyedValue<?, ?> result = ((Single<KeyedValue<?, ?>>) new SearchResultMapper(model, 1).apply(input)).blockingGet();
        List<String> sections = new ArrayList<>();
        for (Object section : (List<?>) result.key) {
            StringBuilder text = new StringBuilder().append(((InitialHeaderRow) ((KeyedValue<?, ?>) section).key).initial).append(':');
            for (Object row : (List<?>) ((KeyedValue<?, ?>) section).value) text.append(' ').append(((PickerRow) row).source.id);
            sections.add(text.toString());
        }
        return sections + " " + result.value;
    }

    @Test
    public void digitsMatchTheStartOfTheCallingCode() {
        assertEquals("[G: DE GH, N: NO, U: GB] (0, 0)", search(null));
        assertEquals("[G: DE, N: NO, U: GB] (0, 0)", search("4"));
    }

    @Test
    public void wordsMatchTheRegionName() {
        assertEquals("[U: GB] null", search("kingdom"));
    }
}
