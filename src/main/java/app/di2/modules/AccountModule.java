package app.di2.modules;

import android.content.Context;

import app.account.AccountActions;
import app.account.AccountClient;
import app.network.ApiClient;

/** The account part of the dependency graph: one AccountActions over the app's context and ApiClient, made on first use. */
public final class AccountModule {
    public final Context context;
    public final ApiClient api;
    private AccountActions actions;

    public AccountModule(Context context, ApiClient api) {
        this.context = context;
        this.api = api;
    }

    public synchronized AccountActions accountActions() {
        if (actions == null) {
            actions = new AccountActions(context, new AccountClient(api));
        }
        return actions;
    }
}
