/*
 * Returns one of the app.di2 AppComponent's providers, chosen by an index fixed at construction.
 * On each get it calls that provider's get, passes the result through Checks.checkNotNull and
 * returns it. The index numbering does not follow the component's field order, and renumbering a
 * case changes what every instance built with that index returns.
 */
package app.di;

import app.di2.AppComponent;
import util.Checks;

import app.inject.Provider;

public final class SwitchingProvider implements Provider {
    public final AppComponent component;
    public final int index;

    /**
     * Only the component reference is stored, so the provider lookup happens each time get runs.
     */
    public SwitchingProvider(final AppComponent component, final int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public Object get() {
        // Indexes 0 to 14 each map to one provider, and the lookup is repeated on every call.
        switch(this.index) {
            case 0:
                Object temp = this.component.cacheProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 1:
                temp = this.component.preferencesProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 2:
                temp = this.component.configProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 3:
                temp = this.component.applicationProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 4:
                temp = this.component.backgroundExecutorProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 5:
                temp = this.component.analyticsProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 6:
                temp = this.component.mediaProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 7:
                temp = this.component.workerProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 8:
                temp = this.component.repositoryProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 9:
                temp = this.component.paymentProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 10:
                temp = this.component.ioExecutorProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 11:
                temp = this.component.httpClientProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 12:
                temp = this.component.okHttpClientProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 13:
                temp = this.component.navigatorProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            case 14:
                temp = this.component.resourceProvider.get();
                Checks.checkNotNull(temp);
                return temp;
            // Index 15 and any other unlisted value, negatives included, land here and return the
            // session provider's object.
            default:
                temp = this.component.sessionProvider.get();
                Checks.checkNotNull(temp);
                return temp;
        }
    }
}
