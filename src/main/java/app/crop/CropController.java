package app.crop;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

/**
 * The entries kept by id (model.Money to app.data.DataEntry). addedSubject tells each id that gets
 * an entry where it had none, updateSubject each (id, entry) pair stored (see
 * app.session.ChainedRunnable kind 1), removed each id whose entry was dropped.
 */
public final class CropController {
    public final HashMap entries = new HashMap();
    public final PublishSubject addedSubject = PublishSubject.create();
    public final PublishSubject updateSubject = PublishSubject.create();
    /** Tells each id whose entry was removed (app.chatcache.DispatchTask kind 1). */
    public final subjects.EventRelay removed = new subjects.EventRelay();
    /** Where removals of unknown ids are logged. */
    public final app.logging.Logger logger = app.logging.Logger.forClass(CropController.class);
}
