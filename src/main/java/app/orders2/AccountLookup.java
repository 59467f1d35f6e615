package app.orders2;

/**
 * The driver's accounts of one top-up method by wallet account (TopUpPresenter: a
 * data.PixAccountRepository, data.FawryAccountRepository or data.FlocashAccountRepository), read
 * as repository or as source.
 */
public final class AccountLookup {
    public final Object repository;
    public final Object source;

    public AccountLookup(Object repository) {
        this.repository = repository;
        this.source = repository;
    }
}
