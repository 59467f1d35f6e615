package interactor;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The driver's card states ({@code model.CardState}); the latest is kept for new subscribers. */
public final class CardInteractor {
    public final BehaviorSubject cards = BehaviorSubject.create();
}
