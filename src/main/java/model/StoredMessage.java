package model;

import org.json.JSONObject;

/**
 * A message read back from local storage, or of an id the codec has no class for: its protocol id and
 * its fields; what the device stores is the balance history's older pages (api.TransactionsPage: generation, items).
 */
public final class StoredMessage extends api.TransactionsPage {
    public JSONObject fields;

    @Override
    public String toString() {
        return "StoredMessage#" + id + " " + fields;
    }
}
