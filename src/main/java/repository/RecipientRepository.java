package repository;

import api.RecipientQuery;

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import recipients.Recipient;

import search.DriverSearch;

/** The drivers money can be sent to, searched through api. */
public final class RecipientRepository implements DriverSearch {
    public final Api api = new Api();

    /** The recipient directory and its search. */
    public static final class Api {
        private final List<Recipient> directory = new ArrayList<>();

        /** Adds a recipient the search can find. */
        public synchronized void add(Recipient recipient) {
            directory.add(recipient);
        }

        /**
         * The recipients whose phone (or vehicle) number contains the query's, ignoring case and,
         * for phones, everything but digits; empty when none matches.
         */
        public Maybe<List<Recipient>> findRecipients(RecipientQuery query) {
            return Maybe.fromCallable(() -> {
                List<Recipient> found = new ArrayList<>();
                synchronized (this) {
                    for (Recipient recipient : directory) {
                        if (query.phoneNumber != null && !digits(query.phoneNumber).isEmpty() && digits(recipient.phoneNumber).contains(digits(query.phoneNumber))
                                || query.vehicleNumber != null && recipient.vehicleNumber != null
                                && recipient.vehicleNumber.toLowerCase(Locale.ROOT).contains(query.vehicleNumber.toLowerCase(Locale.ROOT))) {
                            found.add(recipient);
                        }
                    }
                }
                return found.isEmpty() ? null : found;
            });
        }

        private static String digits(String text) {
            return text == null ? "" : text.replaceAll("[^0-9]", "");
        }
    }
}
