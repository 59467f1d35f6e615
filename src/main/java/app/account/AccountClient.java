package app.account;

import app.network.ApiClient;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.Callable;

import screen.Screen;

/**
 * Runs the account requests that answer something (the account deletion): the answer, or nothing
 * after the failure handler was told of an error.
 */
public final class AccountClient {
    public final ApiClient api;

    public AccountClient(ApiClient api) {
        this.api = api;
    }

    public Maybe<Object> request(Screen screen, Callable<?> request, Consumer<Throwable> failure) {
        return Maybe.<Object>fromCallable(request::call)
                .doOnError(failure)
                .onErrorComplete();
    }
}
