package location;

import app.logging.Logger;

/** Turns points into addresses; failures of a lookup are logged through logger, not shown. */
public final class GeocodingService {
    public final Logger logger = Logger.forClass(GeocodingService.class);
}
