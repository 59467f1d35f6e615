package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.util.KeyedValue;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The company list of the view state, shown or hidden.
 */
public class CompanyListBinding extends ViewBinding {

    public CompanyListBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /**
     * The companies picked in the list, each as a KeyedValue of its position and the item
     * (app.screen2.HomeController sends them as COMPANY_SELECTED).
     */
    public final PublishSubject<Object> selections = PublishSubject.create();

    /** The items shown now. */
    public final List<Object> items = new ArrayList<>();

    /**
     * Shows the items in the list, each row labelled with the item's text (a CompanyItem's name);
     * the list's widget is the select-item picker's list (a RecyclerWidget making a text row, an
     * ItemTwoViewHolder, per item), an adapter view (a ListView) or a plain view group that gets one
     * text row per item.
     */
    public void setItems(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        List<Object> shown = new ArrayList<>(items);
        if (widget() instanceof recycler.RecyclerWidget) {
            recycler.RecyclerWidget rows = (recycler.RecyclerWidget) widget();
            rows.adapter.binder = (item, holder) -> {
                ((app.driver.ui.ItemTwoViewHolder) holder).getFirstView().setTextValue(String.valueOf(item));
                holder.a.setOnClickListener(clicked -> pick(shown, shown.indexOf(item)));
            };
            rows.update(shown);
            return;
        }
        View view = view();
        if (view instanceof AdapterView) {
            @SuppressWarnings("unchecked")
            AdapterView<android.widget.Adapter> listView = (AdapterView<android.widget.Adapter>) view;
            listView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, shown));
            listView.setOnItemClickListener((parent, row, position, id) -> pick(shown, position));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.removeAllViews();
            for (int i = 0; i < shown.size(); i++) {
                int position = i;
                TextView row = new TextView(view.getContext());
                row.setText(String.valueOf(shown.get(i)));
                row.setOnClickListener(clicked -> pick(shown, position));
                group.addView(row);
            }
        } else {
            throw new IllegalStateException("The company list's widget " + view + " shows no rows");
        }
    }

    private void pick(List<Object> shown, int position) {
        selections.onNext(new KeyedValue<>(position, shown.get(position)));
    }
}
