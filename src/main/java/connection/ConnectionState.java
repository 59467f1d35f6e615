package connection;

import crop.CropController;
import io.reactivex.rxjava3.subjects.PublishSubject;
import pix.PixProvider;
import util.ClockSource;

/**
 * The url side of the backend connection: the pool of tracked urls, the urls grouped by the source
 * they came from (cropController: keyByUrl and urlsByKey), the sessions opened per url, and the
 * publisher that tells listeners the urls changed. While paused, a change is only remembered
 * (pendingNotify) and told on resume. Callers lock on this object.
 */
public final class ConnectionState {
    public final UrlPool pool;
    public final CropController cropController;
    public final PixProvider pixProvider = new PixProvider();
    public final PublishSubject publisher = PublishSubject.create();
    public boolean paused;
    public boolean pendingNotify;

    public ConnectionState(ClockSource clock, CropController cropController) {
        this.pool = new UrlPool(clock);
        this.cropController = cropController;
    }
}
