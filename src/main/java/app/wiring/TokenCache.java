package app.wiring;

import java.util.LinkedHashSet;
import java.util.Set;

import app.storage.PreferenceStore;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The push tokens the app holds: each is kept in the preference store (under the token itself) and
 * in tokens. Removing one (app.chatcache.DispatchTask's default kind) drops it from both, then
 * removeToken tells removals, so whoever registered the token with a server can withdraw it.
 */
public final class TokenCache {
    public final PreferenceStore store;
    public final Set<String> tokens = new LinkedHashSet<>();
    public final Subject<String> removals = PublishSubject.create();

    public TokenCache(PreferenceStore store) {
        this.store = store;
    }

    public final void removeToken(String token) {
        removals.onNext(token);
    }
}
