package app.ui.binding;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.inappmessaging.ComponentHolder;
import app.inappmessaging.ItemRow;
import app.util.ListSection;

import binding.PresenterBase;
import binding.SwitchBinding;

import handlers.HeaderActionHandler;

import java.util.function.Function;

/** A list of sections (a header and its rows) whose rows can be picked and which loads more at its end. */
public class ButtonBinding2 extends SwitchBinding {
    /** Whether the list's end is watched: rows are shown and their end was not on screen yet. */
    private boolean watching;
    private boolean listening;
    /** The list the end is watched on; its window's listeners are added while it is attached. */
    private View listened;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutWatch = this::checkEnd;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatch = this::checkEnd;
    private final View.OnAttachStateChangeListener attachWatch = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.getViewTreeObserver().addOnGlobalLayoutListener(layoutWatch);
            v.getViewTreeObserver().addOnScrollChangedListener(scrollWatch);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutWatch);
            v.getViewTreeObserver().removeOnScrollChangedListener(scrollWatch);
        }
    };

    public ButtonBinding2(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /**
     * Shows each section (an app.util.ListSection): its header in a header row, bound by the header
     * binder the page sets on its list (ComponentHolder.list, app.inappmessaging.MultiTypeCallback),
     * then its rows, each picked by a click. The list's end on screen asks for more.
     */
    @Override
    public void setItems(java.util.List sections) {
        this.items = sections == null ? java.util.Collections.emptyList() : new java.util.ArrayList(sections);
        ViewGroup list = (ViewGroup) view();
        list.removeAllViews();
        Object headerBinder = ((ComponentHolder) owner).list.listener;
        for (Object item : items) {
            ListSection section = (ListSection) item;
            TextView header = new TextView(list.getContext());
            if (headerBinder != null) {
                ((adapter.ItemBinder) headerBinder).bind(section.header, new HeaderActionHandler(header, header));
            }
            list.addView(header);
            for (Object row : section.rows) {
                TextView shown = new TextView(list.getContext());
                shown.setText(row instanceof ItemRow ? ((ItemRow) row).titleText + "  " + ((ItemRow) row).priceText : String.valueOf(row));
                shown.setOnClickListener(clicked -> itemClicks.emit(row));
                list.addView(shown);
            }
        }
        watching = list.getChildCount() > 0;
        if (watching && (!listening || listened != list)) {
            if (listened != null) {
                listened.removeOnAttachStateChangeListener(attachWatch);
                attachWatch.onViewDetachedFromWindow(listened);
            }
            listening = true;
            listened = list;
            list.addOnAttachStateChangeListener(attachWatch);
            if (list.isAttachedToWindow()) {
                attachWatch.onViewAttachedToWindow(list);
            }
        }
    }

    /** Once the last row of the rows shown is on screen (laid out or scrolled to), asks once for more (loadMore). */
    private void checkEnd() {
        ViewGroup list = (ViewGroup) view();
        View last = list.getChildAt(list.getChildCount() - 1);
        if (watching && last != null && last.isShown() && last.getGlobalVisibleRect(new Rect())) {
            watching = false;
            loadMore.onNext(list.getChildCount());
        }
    }
}
