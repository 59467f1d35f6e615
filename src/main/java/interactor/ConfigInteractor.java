package interactor;

/** The bookings configuration, read from the booking repository's store. */
public final class ConfigInteractor {
    public final BookingInteractor repository;

    public ConfigInteractor(BookingInteractor repository) {
        this.repository = repository;
    }
}
