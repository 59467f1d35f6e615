package wallet;

/**
 * A top-up use case around one payment repository (TopUpPresenter: the Apple Pay and the Fawry
 * repositories); usecase.ApplePayFunction and usecase.FawryFunction start the payment through it.
 */
public final class ApplePayUseCase {
    public final Object repository;

    public ApplePayUseCase(Object repository) {
        this.repository = repository;
    }
}
