package filtering;

import app.logging.Logger;
import app.model.Location;

import java.util.ArrayList;

import presenter.BaseSessionPresenter;

/**
 * Decides which location fixes the session sends: only while enabled, and only fixes later than
 * minTimestamp (zero: all). lastLocation is the last fix let through.
 */
public final class LocationFilter {
    public final BaseSessionPresenter presenter;
    public final Logger logger = Logger.forClass(LocationFilter.class);
    public long minTimestamp;
    public Location lastLocation;
    public boolean active;
    public boolean enabled = true;
    public ArrayList pending;

    public LocationFilter(BaseSessionPresenter presenter) {
        this.presenter = presenter;
    }
}
