package app.session;

import app.dispatch3.DriverSessionPresenter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.concurrent.TimeUnit;

import messages.DriverInfoEvent;
import messages.ErrorReply;

import model.AppConfig;
import model.DriverProfile;
import model.DriverState;
import model.DriverVehicle;
import model.ProfileData;
import model.VehicleData;

import state.StateData;

/**
 * The driver's profile as the edit screens keep it (model.ProfileData, core.AppContext.data), made
 * from what the session learns (message 144), and its save: the edited info goes to the backend as
 * message 144, which answers with the info it keeps (144, which the session applies) or refuses it
 * (99, a Refused error).
 */
public final class ProfileSaver {
    /** How long a save waits for the backend's answer. */
    public static final long TIMEOUT_SECONDS = 20;

    private ProfileSaver() {
    }

    /** The backend refused the save: its code and message. */
    public static final class Refused extends RuntimeException {
        public final StateData error;

        public Refused(StateData error) {
            super(error.message);
            this.error = error;
        }
    }

    /** The profile of the driver's info, with its vehicle; null when there is no info. */
    public static ProfileData profileOf(DriverState info) {
        if (info == null) {
            return null;
        }
        ProfileData data = new ProfileData();
        data.fullName = info.name;
        data.license = info.license;
        data.imageId = info.imageId;
        data.phone = info.phone;
        data.email = info.email;
        data.sosPhone = info.sosPhone;
        data.workProfile = info.workProfile;
        DriverVehicle vehicle = info.vehicle;
        if (vehicle != null) {
            data.vehicle = new VehicleData();
            data.vehicle.model = vehicle.model;
            data.vehicle.color = vehicle.color;
            data.vehicle.plate = vehicle.plate;
            data.vehicle.label = vehicle.label;
            data.vehicle.passengers = vehicle.passengers;
            data.vehicle.year = vehicle.year;
            data.vehicle.imageId = vehicle.imageId;
        }
        return data;
    }

    /** The app's configuration of the driver's profile (message 405). */
    public static AppConfig configOf(DriverProfile profile) {
        AppConfig config = new AppConfig();
        config.requireImage = profile.vehicleImageRequired;
        config.workAreas = profile.workAreas;
        return config;
    }

    /** Sends the edited profile over the driver's info and completes once the backend keeps it. */
    public static Completable save(ProfileData data) {
        return Completable.defer(() -> {
            DriverSessionPresenter session = DriverSessionPresenter.current();
            if (session == null || session.channel == null) {
                return Completable.error(new IllegalStateException("No session to save the profile in"));
            }
            DriverInfoEvent update = new DriverInfoEvent();
            update.driverInfo = infoOf(data, (DriverState) session.driverInfo);
            // Listens before sending, so an answer handed over during the send is not missed.
            MaybeSubject<Object> cancel = MaybeSubject.create();
            Maybe<Object> answer = session.channel.replies
                    .filter(reply -> reply instanceof DriverInfoEvent || reply instanceof ErrorReply && ((ErrorReply) reply).replyTo == 144)
                    .firstElement().map(reply -> (Object) reply).takeUntil(cancel).cache();
            answer.subscribe(reply -> { }, error -> { });
            return session.channel.sendRequest(update).andThen(answer)
                    .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS, session.scheduler)
                    .doFinally(cancel::onComplete)
                    .flatMapCompletable(reply -> reply instanceof ErrorReply
                            ? Completable.error(new Refused(new StateData(((ErrorReply) reply).code, ((ErrorReply) reply).message)))
                            : Completable.complete());
        });
    }

    private static DriverState infoOf(ProfileData data, DriverState current) {
        DriverState info = new DriverState();
        if (current != null) {
            info.id = current.id;
        }
        info.phone = data.phone;
        info.email = data.email;
        info.sosPhone = data.sosPhone;
        info.name = data.fullName;
        info.license = data.license;
        info.imageId = data.imageId;
        info.workProfile = data.workProfile;
        VehicleData edited = data.vehicle;
        if (edited != null) {
            DriverVehicle vehicle = new DriverVehicle();
            vehicle.vehicleType = current != null && current.vehicle != null ? current.vehicle.vehicleType : null;
            vehicle.model = edited.model;
            vehicle.color = edited.color;
            vehicle.plate = edited.plate;
            vehicle.label = edited.label;
            vehicle.passengers = edited.passengers;
            vehicle.year = edited.year;
            vehicle.imageId = edited.imageId;
            info.vehicle = vehicle;
        }
        return info;
    }
}
