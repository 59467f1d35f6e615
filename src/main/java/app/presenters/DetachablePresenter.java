package app.presenters;

/** A presenter that shows one value and can be detached from its view. */
public interface DetachablePresenter {
    void setValue(Object value);

    void detach();
}
