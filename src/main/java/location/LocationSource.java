package location;

import callbacks.SessionCallbacks;

/** Where the device's location fixes come from; they go to the callbacks set. */
public interface LocationSource {
    void setCallbacks(SessionCallbacks callbacks);
}
