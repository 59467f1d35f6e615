package app.proto;

import java.util.List;

import model.Money;

/** A chat subject as the server sent it: its id, its name and its items (null when it sent none). */
public final class SubjectMessage {
    public final Money id;
    public final String name;
    public final List items;

    public SubjectMessage(Money id, String name, List items) {
        this.id = id;
        this.name = name;
        this.items = items;
    }
}
