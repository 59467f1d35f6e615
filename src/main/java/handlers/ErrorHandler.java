package handlers;

import io.reactivex.rxjava3.functions.Consumer;

import phone.PhoneCaller;

/**
 * What a failed request does, by kind. Kind 24 (the order screen's call to the passenger, target a
 * PhoneCaller): the failure is logged under the caller's class.
 */
public final class ErrorHandler implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 24: {
                app.logging.Logger.forClass(PhoneCaller.class).warn("The call to the passenger failed", error);
                return;
            }
            default:
                throw new IllegalStateException("No error handler of kind " + kind, error);
        }
    }
}
