/*
 * Produces one object per get call by switching on an id and pulling that object's inputs from two
 * upstream providers. Each branch casts provider and provider2 to the provider class it expects,
 * such as ScopedProvider, CachedProvider, RemoteProvider, SingleProvider, StartupProvider or
 * ValueProvider. A mismatched pairing therefore fails with ClassCastException only when get runs,
 * not when this object is built. In every branch provider is read before provider2, and every
 * branch returns a newly constructed object. Ids 9 to 12 and the fallback do not call
 * provider2.get; they read an OrdersRepository from its component.dataConsumer().
 */
package app.factory;

import app.codec.DefaultUrlCodec;
import app.codec.UrlCodec;

import bratetix.BrateTixModel;
import bratetix.BrateTixPresenter;

import app.module.AppModule;

import app.data.ConfigStore;
import app.data.DataConsumer;
import app.data.DataLoader;
import app.data.DataRepository;
import orders.OrdersRepository;
import app.session.SessionContext;
import storage.KeyValueStore;

import app.remote.RemoteClient;
import app.remote.RemoteProvider;
import app.remote.RemoteSource;

import app.dispatch.EventBus;

import app.wiring.ObjectHolder;

import app.address.AddressCache;

import app.model.holder.OfferCoordinator;
import app.model.holder.BookingCoordinator;
import app.model.holder.OfferStreams;
import app.model.holder.ScreenState;
import app.model.holder.AddressRepository;

import app.model.source.AddressSource;
import interactor.BookingInteractor;
import interactor.CardInteractor;
import interactor.VehiclesInteractor;
import interactor.StatusInteractor;

import context.BaseContext;
import context.ContextHost;

import app.logging.Logger;

import app.screen.factory.ScreenContext;
import app.inject.InstanceProvider;
import app.inject.ValueProvider;
import app.provide.ScopedProvider;
import app.provide.SingleProvider;
import app.queue.QueueConfig;
import app.runtime.AppInfo;
import app.runtime.CachedProvider;
import app.settings.Settings;
import app.startup.StartupProvider;
import app.time.TimeSource;
import app.timing.EventTimer;
import app.transform.Transformer;

// Builds one binding, chosen by id, from up to two upstream providers.
public final class SwitchingProvider implements InstanceProvider, app.wiring.Binding {
	/**
	 * Selects the branch in get; ids 0 to 12 are handled explicitly and every other value builds
	 * an AddressRepository.
	 */
	public final int id;
	public final InstanceProvider provider;
	public final InstanceProvider provider2;

	/**
	 * The first argument becomes provider and the second provider2, and both must match the casts
	 * of the branch the id selects.
	 */
	public SwitchingProvider(InstanceProvider unsafe, InstanceProvider i, int _id) {
		id = _id;
		provider = unsafe;
		provider2 = i;
	}

	/**
	 * Fixes the id at 7, the BaseContext branch, and does not store the module. factory is kept as
	 * provider because case 7 reads its value field directly.
	 */
	public SwitchingProvider(AppModule module, ValueProvider factory, InstanceProvider serviceManager) {
		this.id = 7;
		this.provider = factory;
		this.provider2 = serviceManager;
	}

	@Override
	public Object get() {
		switch (id) {
			case 0: {
				// TaskQueue's constructor calls getClass on the config, so a null result from
				// provider ends in a NullPointerException.
				QueueConfig context = (QueueConfig) ((ScopedProvider) provider).get();
				((ScopedProvider) provider2).get();
				return new TaskQueue(context);
			}
			case 1: {
				ScreenContext errorReporter = (ScreenContext) ((ScopedProvider) provider).get();
				UrlCodec instance = new DefaultUrlCodec(errorReporter);
				// The timer is fetched from provider2 only after the codec exists, and it is
				// assigned before the return, so the caller never sees a codec without it.
				instance.eventTimer = (EventTimer) provider2.get();
				return instance;
			}
			case 2: {
				ScreenContext errorReporter = (ScreenContext) ((ScopedProvider) provider).get();
				BrateTixModel model = (BrateTixModel) ((CachedProvider) provider2).get();
				return new BrateTixPresenter(errorReporter, model);
			}
			case 3: {
				TimeSource timeSource = (TimeSource) ((ScopedProvider) provider).get();
				EventBus eventBus = (EventBus) ((SingleProvider) provider2).get();
				return new EventTimer(timeSource, eventBus);
			}
			case 4: {
				((StartupProvider) provider).get();
				AppInfo appInfo = (AppInfo) provider2.get();
				ConfigStore instance = new ConfigStore(0);
				Logger.forClass(ConfigStore.class);
				return instance;
			}
			case 5: {
				RemoteSource context = (RemoteSource) ((RemoteProvider) provider).get();
				DataConsumer consumer = (DataConsumer) ((CachedProvider) provider2).get();
				ObjectHolder holder = new ObjectHolder(4);
				return new DataRepository(context, consumer, holder);
			}
			case 6: {
				RemoteClient context = (RemoteClient) ((RemoteProvider) provider).get();
				Transformer consumer = new Transformer(5);
				// Java evaluates these arguments left to right, so the new Transformer(5) is built
				// before provider2 is queried.
				DataLoader instance = new DataLoader(context, consumer, (DataConsumer) ((CachedProvider) provider2).get());
				return instance;
			}
			case 7: {
				// Reads the value field instead of calling get. A null Settings fails with
				// NullPointerException only after provider2.get has run, when primaryValue is
				// read.
				Settings container = ((ValueProvider) provider).value;
				ContextHost context = (ContextHost) provider2.get();
				return new BaseContext(context, container.primaryValue, container.secondaryValue);
			}
			case 8: {
				KeyValueStore messageConverter = (KeyValueStore) ((ScopedProvider) provider).get();
				SessionContext errorConverter = (SessionContext) ((ScopedProvider) provider2).get();
				return new AddressCache(messageConverter, errorConverter);
			}
			case 9: {
				CardInteractor source = (CardInteractor) ((RemoteProvider) provider).get();
				// The repository comes from the scoped provider's component rather than its get,
				// and cases 10 to 12 and the fallback repeat the same lookup.
				OrdersRepository consumer = ((ScopedProvider) provider2).component.dataConsumer();
				return new OfferCoordinator(source, consumer);
			}
			case 10: {
				BookingInteractor source = (BookingInteractor) ((RemoteProvider) provider).get();
				OrdersRepository consumer = ((ScopedProvider) provider2).component.dataConsumer();
				return new BookingCoordinator(source, consumer);
			}
			case 11: {
				VehiclesInteractor observer = (VehiclesInteractor) ((RemoteProvider) provider).get();
				OrdersRepository consumer = ((ScopedProvider) provider2).component.dataConsumer();
				return new OfferStreams(observer, consumer);
			}
			case 12: {
				StatusInteractor observer = (StatusInteractor) ((RemoteProvider) provider).get();
				OrdersRepository consumer = ((ScopedProvider) provider2).component.dataConsumer();
				return new ScreenState(observer, consumer);
			}
			// Reached by any id other than 0 to 12, including negatives; the ObjectHolder is
			// created between the two provider reads.
			default: {
				AddressSource observer = (AddressSource) ((RemoteProvider) provider).get();
				ObjectHolder holder = new ObjectHolder(4);
				OrdersRepository consumer = ((ScopedProvider) provider2).component.dataConsumer();
				return new AddressRepository(observer, holder, consumer);
			}
		}
	}
}
