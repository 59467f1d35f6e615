package lists;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import com.lanviren.taxi.driver.R;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

import screen.ArgumentScreen;

import java.util.ArrayList;

/**
 * Shows a list of options (the card options of a top-up, in CreditCardsActivity's list); the list
 * is copied. A tapped option is picked (an option that acts on its pick runs) and the page closes.
 */
public class ListScreen extends ArgumentScreen {
    public final ArrayList items;

    public ListScreen(AppContext appContext, ArrayList items) {
        super(appContext);
        this.items = new ArrayList(items);
    }

    @Override
    public BoundView createView(ViewHost host) {
        Activity page = host.activity;
        return new BoundView() {
            @Override
            public Observable<BaseEvent> bind() {
                LinearLayout list = page.findViewById(R.id.credit_cards_list);
                list.removeAllViews();
                for (Object item : items) {
                    TextView row = new TextView(page);
                    row.setText(String.valueOf(item));
                    row.setOnClickListener(view -> pick(item));
                    list.addView(row);
                }
                return Observable.never();
            }

            @Override
            public void reduce(BaseEvent command) {
            }
        };
    }

    /** Picks the option and closes the page as done. */
    public void pick(Object item) {
        if (item instanceof Runnable) {
            ((Runnable) item).run();
        }
        finish(true);
    }
}
