package app.documents;

import app.model.Request2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The profile's documents (the fields a driver fills in or adds images to) by id, in the order
 * the backend lists them. observe() hands the current documents at once and again after every
 * change.
 */
public final class DocumentStore {
    private final Map<String, Request2> documents = new LinkedHashMap<>();
    private final BehaviorSubject<Collection<Request2>> changes =
        BehaviorSubject.createDefault(Collections.<Request2>emptyList());

    /** The document with this id, or null. */
    public synchronized Request2 get(String id) {
        return id == null ? null : documents.get(id);
    }

    /** Replaces all documents with the given ones. */
    public void setAll(List<Request2> list) {
        Collection<Request2> values;
        synchronized (this) {
            documents.clear();
            for (Request2 document : list) {
                documents.put(document.id, document);
            }
            values = snapshot();
        }
        changes.onNext(values);
    }

    /** Adds or replaces one document. */
    public void put(Request2 document) {
        Collection<Request2> values;
        synchronized (this) {
            documents.put(document.id, document);
            values = snapshot();
        }
        changes.onNext(values);
    }

    /** The documents now and after each change. */
    public Observable<Collection<Request2>> observe() {
        return changes.hide();
    }

    private Collection<Request2> snapshot() {
        return Collections.unmodifiableList(new ArrayList<>(documents.values()));
    }
}
