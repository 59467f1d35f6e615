package cards;

import java.util.List;

/** The card list screen's model: the card repository and the ids of the cards the user picked. */
public final class CardListModel {
    public final Repository repository;
    public List selectedIds;

    public CardListModel(Repository repository, List selectedIds) {
        this.repository = repository;
        this.selectedIds = selectedIds;
    }

    /** Where the cards come from: their store (an app.dispatch7.CardStore). */
    public static final class Repository {
        public final Object store;

        public Repository(Object store) {
            this.store = store;
        }
    }
}
