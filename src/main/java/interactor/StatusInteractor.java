package interactor;

/** The driver's work statuses, read from the booking repository's store. */
public final class StatusInteractor {
    public final BookingInteractor repository;

    public StatusInteractor(BookingInteractor repository) {
        this.repository = repository;
    }
}
