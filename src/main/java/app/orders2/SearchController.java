package app.orders2;

/**
 * A layer of the driver search: it hands the searches to its delegate (the next layer, or at the
 * end the search itself, a repository.RecipientRepository).
 */
public class SearchController {
    public final Object delegate;

    public SearchController(Object delegate) {
        this.delegate = delegate;
    }
}
