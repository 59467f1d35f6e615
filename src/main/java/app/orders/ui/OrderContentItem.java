/*
 * List entry for choosing between orders and offers. The constructor picks the title by record
 * kind and keeps the count as formatted text. The comparison methods let the list tell a changed
 * entry, meaning a different title, subtitle or selection, from a different entry, meaning a
 * different kind.
 */
package app.orders.ui;

import java.util.Objects;

import app.numberformat.NumberFormatter;

import records.RecordKind;

import texts.OrderTexts;

import listing.ListItemBase;

public final class OrderContentItem extends ListItemBase {

    public final String title;
    public final String subtitle;

    public final boolean selected;

    public final RecordKind kind;

    public OrderContentItem(RecordKind kind, int count,
                            boolean selected,
                            OrderTexts texts,
                            NumberFormatter numbers) {
        this.kind = kind;

        this.selected = selected;

        // Any kind other than ORDER gets the offer title.
        boolean orders = (kind == RecordKind.ORDER);

        this.title = orders ?
                texts.orderTitle() :
                texts.offerTitle();

        // Only the formatted text is kept, so hasSameContent compares the displayed count, not the
        // number itself.
        this.subtitle = numbers.formatDecimals(count);
    }

    @Override
    public boolean hasSameContent(ListItemBase item) {
        if (!(item instanceof OrderContentItem)) {
            return false;
        }
        OrderContentItem i = (OrderContentItem) item;

        String xTitle = i.title;
        String yTitle = this.title;

        if (!Objects.equals(yTitle, xTitle)) {
            return false;
        }

        return Objects.equals(subtitle, i.subtitle)
                && selected == i.selected;
    }

    /**
     * Kind alone decides identity, so the orders entry stays the same entry while its count or
     * selection changes.
     */
    @Override
    public boolean hasSameKind(ListItemBase item) {
        if (item instanceof OrderContentItem) {
            OrderContentItem i = (OrderContentItem) item;

            return kind == i.kind;
        }
        return false;
    }

    /** The row as the filter button shows it: its title and count ("Offers (1)"). */
    @Override
    public String toString() {
        return title + " (" + subtitle + ")";
    }
}
