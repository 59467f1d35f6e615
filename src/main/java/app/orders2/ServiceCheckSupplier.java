package app.orders2;

import location.LocationHelper;

// mode 0 checks the location services, any other mode the channel setup
public final class ServiceCheckSupplier implements bg.j {

    public final int mode;
    public final VehicleRequestController owner;

    public ServiceCheckSupplier(VehicleRequestController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                VehicleRequestController owner = this.owner;
                LocationHelper client = owner.locationHelper;
                // silent is on only for this start call and is switched back after it; if start
                // throws, it stays on.
                client.silent = true;
                client.start(true);
                client.silent = false;
                Yf.a_2 result;
                // the checker reports nothing when location services are usable
                if (owner.permissionChecker.check(owner) == null) {
                    result = w2.B_2.j(hg.j.a);
                } else {
                    Exception error = new Exception("Location services not available");
                    result = w2.B_2.j(new hg.f_2(error, 1));
                }
                return result;
            }
            default: {
                Yf.a_2 result;
                // Failure yields a result carrying an exception instead of throwing it.
                if (this.owner.checkChannels(true)) {
                    result = w2.B_2.j(hg.j.a);
                } else {
                    Exception error = new Exception("Wrong channels count");
                    result = w2.B_2.j(new hg.f_2(error, 1));
                }
                return result;
            }
        }
    }
}
