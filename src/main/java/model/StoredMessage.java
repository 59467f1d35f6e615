package model;

import org.json.JSONObject;

import protocol.Message;

/** A message read back from local storage: its protocol id and its stored fields. */
public final class StoredMessage extends Message {
    public int id;
    public JSONObject fields;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "StoredMessage#" + id + " " + fields;
    }
}
