package app.subjects;

import java.util.List;

/** A chat subject: its id, its name and the items listed under it, which are replaced on update. */
public final class Subject {
    public final Object id;
    public final String name;
    public List items;

    public Subject(Object id, String name, List items) {
        this.id = id;
        this.name = name;
        this.items = items;
    }
}
