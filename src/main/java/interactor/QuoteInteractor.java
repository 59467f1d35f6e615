package interactor;

/** The offers' price quotes, read from the booking repository's store. */
public final class QuoteInteractor {
    public final BookingInteractor repository;

    public QuoteInteractor(BookingInteractor repository) {
        this.repository = repository;
    }
}
