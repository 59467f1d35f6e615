/*
 * Builds the application's object graph inside one constructor from the module objects passed in,
 * and exposes the results as public final fields. Most providers are wrapped through
 * CachedProvider.of. Providers are wired by passing earlier providers into later factories, so
 * construction order is dependency order: a provider must exist before any factory that takes it.
 * Some intermediate providers live only in locals and are reachable only through the providers
 * built on them. Where several providers come from one module or class, the trailing int passed to
 * each constructor tells them apart.
 */
package app.di;

import app.analytics.AnalyticsModule;

import app.api.ApiModule;

import app.cache.CacheModule;

import app.data.DataModule;

import app.database.DatabaseModule;

import app.defaults.ComponentModule;

import app.env.EnvironmentModule;
import app.env.ExecutorModule;

import app.event.BindingFactory;
import app.event.CompositeFactory;
import app.event.ResourceFactory;

import app.inject.Provider;

import app.modules.ApiBinding;
import app.modules.CacheBinding;
import app.modules.ExecutorBinding;
import app.modules.HttpBinding;
import app.modules.ModuleBinding;

import app.remote.RemoteModule;

import app.scope.CachedProvider;
import app.scope.ModuleProvider;

import app.store.HttpModule;

import app.ui3.EmptyFactory;

public final class AppComponent {
    public final ModuleBinding moduleHolder;
    public final Provider resourceProvider;
    public final Provider configProvider;
    public final Provider preferencesProvider;
    public final Provider cacheProvider;
    public final Provider ioExecutorProvider;
    public final Provider workerProvider;
    public final Provider analyticsProvider;
    public final Provider paymentProvider;
    public final Provider repositoryProvider;
    public final Provider sessionProvider;
    public final Provider dataSourceProvider;
    public final Provider secondaryDaoProvider;
    public final Provider applicationProvider;
    public final Provider navigatorProvider;
    public final Provider mediaProvider;
    public final Provider backgroundExecutorProvider;
    public final Provider httpClientProvider;
    public final Provider okHttpClientProvider;

    /**
     * Two parameters share the type ComponentModule, so passing them in swapped order still
     * compiles but wires preferencesProvider and moduleHolder from the other module.
     */
    public AppComponent(final DataModule dataModule, final DatabaseModule databaseModule, final EnvironmentModule environmentModule, final RemoteModule firebaseModule, final HttpModule httpModule, final ComponentModule preferencesModule, final ApiModule apiModule, final ComponentModule applicationModule, final AnalyticsModule analyticsModule, final CacheModule cacheModule, final ExecutorModule executorModule) {
        // Built first because the navigator, config and analytics providers and the three
        // ApiBinding locals all take it as a dependency.
        this.applicationProvider = CachedProvider.of(new ModuleProvider(environmentModule, 2));
        this.navigatorProvider = CachedProvider.of(new BindingFactory(this.applicationProvider, 2));
        final Provider contextProvider = CachedProvider.of(new ModuleProvider(dataModule, 3));
        this.repositoryProvider = CachedProvider.of(new BindingFactory(dataModule, contextProvider, 7));
        // All three database bindings must exist before sessionProvider, which combines them.
        this.dataSourceProvider = CachedProvider.of(new ModuleBinding(databaseModule, 1));
        this.secondaryDaoProvider = CachedProvider.of(new ModuleBinding(databaseModule, 0));
        final Provider dbProvider = CachedProvider.of(new ModuleBinding(databaseModule, 2));
        this.sessionProvider = CachedProvider.of(new CompositeFactory(this.dataSourceProvider, this.secondaryDaoProvider, dbProvider, 1));
        this.configProvider = CachedProvider.of(new BindingFactory(firebaseModule, this.applicationProvider, 6));
        this.httpClientProvider = CachedProvider.of(new HttpBinding(httpModule, 0));
        this.okHttpClientProvider = CachedProvider.of(new HttpBinding(httpModule, 1));
        this.cacheProvider = CachedProvider.of(new CacheBinding(cacheModule, 0));
        // Takes cacheProvider, so it has to come after the cache binding.
        this.preferencesProvider = CachedProvider.of(new BindingFactory(preferencesModule, this.cacheProvider, 4));
        CachedProvider.of(new BindingFactory(preferencesModule, this.preferencesProvider, 3));
        this.workerProvider = CachedProvider.of(new CacheBinding(cacheModule, 1));
        final Provider bodyExtractorProvider = CachedProvider.of(new ApiBinding(apiModule, this.applicationProvider, 0));
        // Unlike the providers around it, this is a plain ModuleBinding with no CachedProvider.of
        // wrapper, and the same instance is passed to both the analytics and resource factories.
        this.moduleHolder = new ModuleBinding(applicationModule, 3);
        this.analyticsProvider = CachedProvider.of(new CompositeFactory(bodyExtractorProvider, this.applicationProvider, this.moduleHolder, 0));
        final Provider paymentSourceProvider = CachedProvider.of(new ApiBinding(apiModule, this.applicationProvider, 1));
        this.paymentProvider = CachedProvider.of(new BindingFactory(paymentSourceProvider, 1));
        CachedProvider.of(EmptyFactory.INSTANCE);
        final Provider resourceSourceProvider = CachedProvider.of(new ApiBinding(apiModule, this.applicationProvider, 2));
        this.resourceProvider = CachedProvider.of(new ResourceFactory(resourceSourceProvider, this.moduleHolder));
        final Provider mediaSourceProvider = CachedProvider.of(new ExecutorBinding(executorModule, 0));
        // Pairs the environment module with executor binding 0, which is held only in the local
        // above.
        this.mediaProvider = CachedProvider.of(new BindingFactory(environmentModule, mediaSourceProvider, 5));
        this.ioExecutorProvider = CachedProvider.of(new ExecutorBinding(executorModule, 2));
        this.backgroundExecutorProvider = CachedProvider.of(new ExecutorBinding(executorModule, 1));
    }
}
