package interactor;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The driver's answers to offers as they are made: {@code actions} carries the action requests
 * ({@code model.ActionRequest}) and {@code messages} the messages ({@code messages.Message}) for the
 * offer service.
 */
public final class OfferInteractor {
    public final PublishSubject actions = PublishSubject.create();
    public final PublishSubject messages = PublishSubject.create();
}
