/*
 * Tests picker rows against a search query: kind 0 matches the digit string by prefix, any other
 * kind matches the title word by word, ignoring case.
 */
package bratetix;

import app.pricing.FilterPredicate;

import java.util.Arrays;
import java.util.function.Predicate;

public final class RowFilter implements Predicate {
    public final int kind;
    public final String query;

    public RowFilter(String str, int i) {
        this.kind = i;
        this.query = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // An empty query matches every row, since every string starts with "".
                return ((String) ((PickerRow) obj).digits.get()).startsWith(this.query);
            default:
                PickerRow pickerRow = (PickerRow) obj;
                String lowerCase = ((String) pickerRow.title.get()).toLowerCase();
                String lowerCase2 = this.query.toLowerCase();
                String[] split = lowerCase.split("\\s+");
                String[] split2 = lowerCase2.split("\\s+");
                // Each title word is checked by FilterPredicate against the query words, and a
                // query of several words must also occur whole in the title: "new zea" can pass
                // "New Zealand" but "zealand new" never does.
                return Arrays.stream(split).anyMatch(new FilterPredicate(split2, 2)) && (split2.length == 1 || lowerCase.contains(lowerCase2));
        }
    }
}
