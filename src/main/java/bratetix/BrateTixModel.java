package bratetix;

import Yf.s_2;

/**
 * Holds the search text stream, the code list stream and the scheduler that results are delivered
 * on.
 */
public final class BrateTixModel {
    public final yg.h_2 searchResults = new yg.h_2();
    public final yg.h_2 selectedItems;
    public final s_2 scheduler;

    public BrateTixModel(s_2 scheduler) {
        this.selectedItems = new yg.h_2();
        this.scheduler = scheduler;
    }
}
