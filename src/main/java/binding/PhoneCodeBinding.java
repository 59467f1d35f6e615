package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;

import viewstate.Refreshable;

/**
 * The phone-code field of the view state: the list of codes (rows) to pick from. The list's
 * adapter (listener) is made when the binding first meets its list view; formatter turns a row into
 * its text and validator tells whether a new list differs from the shown one. Changing either one
 * takes effect when the adapter is refreshed.
 */
public class PhoneCodeBinding extends ViewBinding {

    /** Each row the user picks. */
    public final PublishSubject<Object> selected = PublishSubject.create();
    /** The adapter of the list view, or null before the binding has met its list view. */
    public Object listener;
    /** Turns a row into its text (a java.util.function.Function); rows show as their string without one. */
    public Object formatter;
    /**
     * Compares the shown rows with new ones (a java.util.function.BiPredicate, true when equal);
     * without one every new list is shown.
     */
    public Object validator;
    /** The rows shown. */
    public List items = new ArrayList();

    public PhoneCodeBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    @Override
    protected void prepare(View view) {
        if (view instanceof AbsListView) {
            RowsAdapter adapter = new RowsAdapter();
            ((AbsListView) view).setAdapter(adapter);
            ((AbsListView) view).setOnItemClickListener((parent, row, position, id) -> selected.onNext(items.get(position)));
            this.listener = adapter;
        }
    }

    /** Shows the rows, unless the validator finds them equal to the shown ones. */
    public void setItems(List rows) {
        List shown = this.items;
        Object compare = this.validator;
        if (compare instanceof BiPredicate && ((BiPredicate) compare).test(shown, rows)) {
            return;
        }
        this.items = rows == null ? new ArrayList() : rows;
        if (listener == null) {
            // Meeting the list view makes the adapter.
            view();
        }
        if (listener != null) {
            ((Refreshable) listener).refresh();
        }
    }

    /** The text a row shows. */
    public CharSequence format(Object row) {
        Object format = this.formatter;
        Object text = format instanceof Function ? ((Function) format).apply(row) : row;
        return text == null ? "" : text.toString();
    }

    /** The list view's adapter over items, each row a text view. */
    final class RowsAdapter extends BaseAdapter implements Refreshable {
        @Override
        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /** A letter's header (bratetix.InitialHeaderRow) is no pick. */
        @Override
        public boolean isEnabled(int position) {
            return !(items.get(position) instanceof bratetix.InitialHeaderRow);
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setText(format(items.get(position)));
            return row;
        }
    }
}
