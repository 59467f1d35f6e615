package interactor;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The driver's vehicles ({@code model.DriverVehicles}); the latest list is kept for new subscribers. */
public final class VehiclesInteractor {
    public final BehaviorSubject vehicles = BehaviorSubject.create();
}
