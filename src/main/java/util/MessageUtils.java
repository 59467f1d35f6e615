package util;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.function.Supplier;

import model.StoredMessage;

import org.json.JSONException;
import org.json.JSONObject;

/** Helpers for protocol messages and their collections. */
public final class MessageUtils {
    private MessageUtils() {
    }

    /** The stored text as JSON; text that is not a JSON object fails with IOException. */
    public static JSONObject decode(String stored) throws IOException {
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            throw new IOException("Stored message is not JSON: " + e.getMessage(), e);
        }
    }

    /**
     * Fills target from a stored message ({"id": n, "fields": {...}}, a stored history page's
     * generation and items: DataHolder.saveTransactions) and returns it. A missing or non-numeric id
     * fails with NumberFormatException.
     */
    public static StoredMessage readInto(JSONObject json, StoredMessage target) throws IOException {
        Object id = json.opt("id");
        if (!(id instanceof Number)) {
            throw new NumberFormatException("Stored message has no numeric id: " + id);
        }
        target.id = ((Number) id).intValue();
        target.fields = json.optJSONObject("fields");
        if (target.fields == null) {
            target.fields = new JSONObject();
        }
        try {
            api.TransactionsPage page = (api.TransactionsPage) transport.MessageCodec.decode(json.toString(), api.TransactionsPage.class);
            target.generation = page.generation;
            target.items = page.items;
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return target;
    }

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The collection itself, or an empty one for null. */
    public static Collection orEmpty(Collection collection) {
        return collection != null ? collection : Collections.emptyList();
    }

    /** Whether a non-null collection holds value. */
    public static boolean contains(Collection collection, Object value) {
        return collection != null && collection.contains(value);
    }

    /** value, or what fallback supplies when value is null. */
    public static Object firstNonNull(Object value, Supplier fallback) {
        return value != null ? value : fallback.get();
    }
}
