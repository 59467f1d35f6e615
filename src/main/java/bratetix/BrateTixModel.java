/*
 * Holds what the region picker pipeline reads: a subject of search queries, a subject of code
 * lists paired with the selected code, and the scheduler results are delivered on.
 */
package bratetix;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class BrateTixModel {
    public final PublishSubject searchResults = PublishSubject.create();
    public final PublishSubject selectedItems;
    public final Scheduler scheduler;

    public BrateTixModel(Scheduler scheduler) {
        this.selectedItems = PublishSubject.create();
        this.scheduler = scheduler;
    }
}
