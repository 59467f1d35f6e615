/*
 * Fills the order list's views. One bind method writes a day header's label. The other fills an
 * order or offer row with its deadline date, time left, owner and payer locations and a count
 * line, and for offers the accept and reject buttons. Formatters and strings come from the
 * presenter's context and model, and location names from its LocationLookup, so these must be set
 * on the presenter before rows bind.
 */
package app.orders.ui;

import java.text.Format;
import java.util.TimeZone;

import app.driver.ui.HeaderViewImpl;
import app.driver.ui.ItemViewImpl;
import app.numberformat.Formatters;

import core.AppContext;

import util.TextJoiner;

import entries.OrderEntry;

import views.LabelView;

import listing.HeaderBinder;
import listing.HeaderViewBase;
import listing.ItemBinder;
import listing.ItemViewBase;
import listing.ListItem;

import locations.LocationLookup;

import orders.Offer;
import records.OrderRecord;
import records.RecordKind;

import tones.TextTone;

import util.Helpers;
import util.Location;
import util.TimeSettings;

import views.ActionButton;
import views.TextView;
import views.VisibleView;

public final class OrderListBinder implements HeaderBinder, ItemBinder {

    public final OrdersPresenter presenter;

    public OrderListBinder(OrdersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bind(ListItem item, HeaderViewBase view) {
        DayHeaderItem day = (DayHeaderItem) item;

        HeaderView holder = (HeaderView) view;

        AppContext context = presenter.context;

        Formatters formatters = context.formatters();

        TextView title = ((HeaderViewImpl) holder).title;
        String dayLabel;

        long today = System.currentTimeMillis();
        int flags = TimeSettings.flags;

        // local day number of the current moment
        TimeZone timeZone = TimeZone.getDefault();
        // Adding the local offset before dividing gives the local day number, which is the
        // numbering DayHeaderItem uses. For example, 23:30 local time in UTC+2 is 21:30 UTC, and
        // adding 2 h yields the local date.
        today += timeZone.getOffset(today);
        today = today / 86400000L;

        if (day.dayIndex == today) {
            dayLabel = presenter.model().todayLabel();
        } else {
            // Other days show the capitalized date and the time of startMillis, the local start of
            // that day.
            long m = day.startMillis;

            dayLabel = TextJoiner.concat(
                    Helpers.capitalize(formatters.dateFormat.format(m)),
                    ", ",
                    formatters.timeFormat.format(m));
        }

        title.setText(dayLabel);
    }

    @Override
    public void bind(Object item, ItemViewBase view) {
        OrderItem entry = (OrderItem) item;

        ItemView holder = (ItemView) view;

        OrdersPresenter presenter = this.presenter;

        OrderRecord record = entry.item;

        ItemViewImpl impl0 = (ItemViewImpl) holder;

        AppContext context = presenter.context;

        Formatters formatters = context.formatters();

        Format dateFormat = formatters.shortDateFormat;

        long deadline = entry.deadline;
        String deadlineDate = dateFormat.format(deadline);

        TextTone tone1 = TextTone.ERROR;

        LabelView label0 = impl0.dateLabel;
        TextTone tone2;

        // The date keeps the normal tone only for today's records; every other day shows it in the
        // error tone.
        if (entry.isToday) {
            tone2 = TextTone.NORMAL;
        } else {
            tone2 = tone1;
        }

        label0.setText(deadlineDate);
        label0.setTone(tone2);

        // This is the text cached on the item at construction or at its last sameContent call, not
        // a fresh format.
        String timeLeft = entry.timeLeft;

        // The time left shows in the success tone while the deadline is still ahead, and in the
        // error tone when it has passed or equals now.
        boolean valid = (deadline - System.currentTimeMillis()) > 0L;

        LabelView label1 = impl0.deadlineLabel;

        tone1 = valid ? TextTone.SUCCESS : tone1;

        label1.setText(timeLeft);
        label1.setTone(tone1);

        LocationLookup finder = presenter.locationFormatter;

        OrderEntry order = (OrderEntry) record;

        Location location = finder.find(order.ownerId());

        String name = location.name();

        TextView title = impl0.titleView;
        title.setText(name);

        TextView subtitle;

        // The count line shows only above two. For example, a count of 5 shows the label and
        // ordinal for 3, while 2 or less hides the group and clears its text.
        if (order.count() > 2) {
            impl0.subtitleGroup.setVisible(true);

            int count = order.count() - 2;

            String localizedStrings = context
                    .strings()
                    .formatCount(context.labels().label(count), context.ordinals().ordinal(count));

            subtitle = impl0.subtitleText;
            subtitle.setText(localizedStrings);
        } else {
            impl0.subtitleGroup.setVisible(false);

            subtitle = impl0.subtitleText;

            subtitle.setText(null);
        }

        Location payerLocation = finder.find(order.payerId());

        // A payer without a location hides its group and clears the text.
        impl0.locationGroup.setVisible(payerLocation != null);
        impl0.locationText
                .setText(payerLocation != null ? payerLocation.name() : null);


        // Orders never show the buttons or the awaiting badge.
        if (record.kind() == RecordKind.ORDER) {
            impl0.rejectButton.setVisible(false);
            impl0.acceptButton.setVisible(false);

            impl0.awaitingBadge.setVisible(false);

            return;
        }

        // An offer awaiting a reply shows the badge instead of the buttons. Otherwise both buttons
        // show, each getting a new OfferResponseAction: 0 accepts and 1 rejects.
        if (record.kind() == RecordKind.OFFER) {
            Offer offer = (Offer) record;

            VisibleView group = impl0.awaitingBadge;

            boolean awaitingReply = offer.awaitingReply;

            group.setVisible(awaitingReply);

            ActionButton acceptButton = impl0.acceptButton;
            acceptButton.setVisible(!awaitingReply);

            acceptButton.setText(presenter.model().acceptLabel());
            acceptButton.setOnClick(new OfferResponseAction(presenter, offer, 0));

            ActionButton rejectButton = impl0.rejectButton;
            rejectButton.setVisible(!awaitingReply);

            rejectButton.setText(presenter.model().rejectLabel());
            rejectButton.setOnClick(new OfferResponseAction(presenter, offer, 1));
        }
    }
}
