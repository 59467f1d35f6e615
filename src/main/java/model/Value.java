package model;

/** A picked value of a form (an id with its text). */
public final class Value {
    public final String id;
    public final String text;

    public Value(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
