package pricing;

/** A currency as the top-up screen shows and limits it (model.CurrencyCode is one). */
public interface UserHandle {
}
