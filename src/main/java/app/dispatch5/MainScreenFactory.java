/*
 * Builds one screen per call, chosen by the caseIndex fixed at construction, and passes the host's
 * appContext to every screen constructor. Most branches create a screen, sometimes attach an
 * initializer, and set the closeTransition used when it is dismissed. Any index outside 0 to 25
 * falls to the default branch. Cases 5 and 21 also wire reactive streams before returning. Case 5
 * combines a balance subject with two zipped state streams and feeds the result to a
 * TaskDispatcher; case 21 maps a status subject into the presenter. Each subscription is added to
 * that screen's own disposables container, so disposing the container ends it.
 */
package app.dispatch5;

import app.ui2.TransitionType;

import screen.Screen;
import screen.ToggleScreen;
import screen.SortScreen;
import screen.ListScreen;

import app.dispatch3.TaskDispatcher;

import app.orders2.ScreenInitializer;
import app.orders2.ProfileScreen;
import app.orders2.MultiFunction;
import app.orders2.TransactionsPresenter;
import app.orders2.PreordersViewModel;
import app.orders2.ChannelsViewModel;
import app.orders2.DocumentScreen;
import app.orders2.TopUpScreen;
import app.orders2.TimeSyncPresenter;
import app.orders2.SetTimePresenter;
import app.orders2.ModePresenter;
import app.orders2.TaxiRidePresenter;
import app.orders2.DriverProfilePresenter;
import app.orders2.WebScreen;
import app.orders2.ConfigurableScreen;
import app.orders2.SearchViewModel;
import app.orders2.PaymentPresenter;

import payment.PaymentFragment;
import payment.VerificationViewModel;

import holder.UpdatesHolder;
import holder.StateHolder;

import sources.StateSources;

import combiners.StateCombiner;

import mobilemoney.PaymentMapper;

import app.callbacks2.ResultMapper;

import app.screen.ScreenConfigurator;

import app.screen.factory.ScreenContext;

import io.reactivex.rxjava3.functions.Consumer;



import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.core.ObservableSource;

public final class MainScreenFactory implements Supplier {
	/**
	 * Selects the branch in get() and never changes afterwards, so one factory instance always
	 * produces the same kind of screen.
	 */
	public final int caseIndex;
	/**
	 * Only its appContext is read here, and it goes to every screen constructor.
	 */
	public final ScreenContext host;

	public MainScreenFactory(ScreenContext host, int caseIndex) {
		this.caseIndex = caseIndex;
		this.host = host;
	}

	@Override
	public final Object get() {
		switch (caseIndex) {
			case 0:
			{
				Screen screen = new PaymentFragment(host.appContext);
				screen.initializer = new ScreenInitializer(27);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 1:
			{
				// Cases 1 and 2 build the same screen type and differ only in the boolean argument
				// and in closing TO_BOTTOM versus LEFT_TO_RIGHT.
				Screen screen = new ToggleScreen(host.appContext, true);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 2:
			{
				Screen screen = new ToggleScreen(host.appContext,false);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 3:
			{
				Screen screen = new VerificationViewModel(host.appContext);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 4:
			{
				Screen screen = new WebScreen(host.appContext,false);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 5:
			{
				TopUpScreen topUpScreen = new TopUpScreen(host.appContext);
				topUpScreen.initializer = new ScreenInitializer(13);
				// As a BehaviorSubject this replays its current item to each new subscriber, so
				// combineLatest need not wait for a fresh balance change.
				BehaviorSubject balanceUpdates = topUpScreen.model().balanceUpdates;
				// First stream: holder updates merged with the state holder through StateCombiner(1)
				StateSources sources = topUpScreen.stateSources;
				// The cast throws ClassCastException if the screen's state sources hold a
				// different updates holder type.
				UpdatesHolder updatesHolder = (UpdatesHolder) sources.updatesHolder;
				ResultMapper mapper = new ResultMapper(23);
				BehaviorSubject holderUpdates = updatesHolder.updates;
				// ObservableMapOptional forwards only the items for which the mapper returns a
				// present Optional, so rejected holder updates never reach the zip below.
				Observable mapped = RxJavaPlugins.onAssembly(new ObservableMapOptional(holderUpdates, mapper));
				PaymentMapper paymentMapper = new PaymentMapper(17);
				// Each item that survives is transformed by the payment mapper; ObservableMap
				// rejects a null result from the mapper with a NullPointerException that ends the
				// stream.
				Observable paymentMapped = RxJavaPlugins.onAssembly(new ObservableMap(mapped, paymentMapper));
				ResultMapper stateMapper = new ResultMapper(23);
				BehaviorSubject stateUpdates = ((StateHolder) sources.stateHolder).updates;
				// zip pairs the n-th mapped holder item with the n-th mapped state item, so it
				// emits only once both sides have a new item, and extras on one side wait in a
				// buffer. startWithItem(Optional.empty()) gives combineLatest a first value at
				// once instead of waiting for the first pair.
				Observable firstSource = Observable.zip(paymentMapped, RxJavaPlugins.onAssembly(new ObservableMapOptional(stateUpdates, stateMapper)), new StateCombiner(sources, 1)).startWithItem(Optional.empty());
				// Second stream: the same sources merged through StateCombiner(0)
				StateSources otherSources = topUpScreen.stateSources;
				UpdatesHolder otherUpdatesHolder = (UpdatesHolder) otherSources.updatesHolder;
				ResultMapper otherMapper = new ResultMapper(23);
				BehaviorSubject otherHolderUpdates = otherUpdatesHolder.updates;
				Observable otherMapped = RxJavaPlugins.onAssembly(new ObservableMapOptional(otherHolderUpdates, otherMapper));
				// The argument 16 here instead of 17, and StateCombiner flag 0 instead of 1, are
				// the only differences from the first stream; both read the same stateSources
				// instance.
				PaymentMapper otherPaymentMapper = new PaymentMapper(16);
				Observable otherPaymentMapped = RxJavaPlugins.onAssembly(new ObservableMap(otherMapped, otherPaymentMapper));
				ResultMapper otherStateMapper = new ResultMapper(23);
				BehaviorSubject otherStateUpdates = ((StateHolder) otherSources.stateHolder).updates;
				Observable secondSource = Observable.zip(otherPaymentMapped, RxJavaPlugins.onAssembly(new ObservableMapOptional(otherStateUpdates, otherStateMapper)), new StateCombiner(otherSources, 0)).startWithItem(Optional.empty());
				// Combine the three streams and subscribe the screen to the result
				MultiFunction combiner = new MultiFunction(14);
				// These fail fast with NullPointerException before the combined stream is built,
				// using messages in the form RxJava uses for its own source checks.
				Objects.requireNonNull(balanceUpdates, "source1 is null");
				Objects.requireNonNull(firstSource, "source2 is null");
				Objects.requireNonNull(secondSource, "source3 is null");
				// The cast requires MultiFunction to implement Function3; toFunction adapts it to
				// the Object array that combineLatestArray supplies in source order: balance,
				// first stream, second stream.
				io.reactivex.rxjava3.functions.Function arrayCombiner = Functions.toFunction((io.reactivex.rxjava3.functions.Function3) combiner);
				// combineLatestArray emits only after every source has emitted at least once, then
				// emits again on any later item using each source's latest value;
				// Flowable.bufferSize() is RxJava's default prefetch size.
				Observable combined = Observable.combineLatestArray(new ObservableSource[]{balanceUpdates, firstSource, secondSource}, arrayCombiner, Flowable.bufferSize());
				TaskDispatcher onNext = new TaskDispatcher(topUpScreen, 17);
				Consumer onError = Functions.ON_ERROR_MISSING;
				// ON_ERROR_MISSING routes any upstream error to RxJavaPlugins.onError; the empty
				// action and empty onSubscribe consumer give completion and subscription no extra
				// work.
				LambdaObserver observer = new LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
				// Subscribing happens inside the factory, so if every source already holds a
				// value, the TaskDispatcher can run on the screen before this method returns and
				// before closeTransition is set.
				combined.subscribe(observer);
				Disposable[] subscriptions = {observer};
				// The observer is itself the Disposable; adding it here ties the subscription's
				// lifetime to the screen's container, since nothing else in this method keeps a
				// handle to dispose it.
				topUpScreen.disposables.addAll(subscriptions);
				topUpScreen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return topUpScreen;
			}
			case 6:
			{
				Screen screen = new SetTimePresenter(host.appContext);
				screen.initializer = new ScreenInitializer(15);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 7:
				// Cases 7, 18 and 24 return the screen without setting closeTransition, so those
				// screens keep whatever value their constructors leave.
				return new WebScreen(host.appContext,true);
			case 8:
			{
				Screen screen = new TransactionsPresenter(host.appContext,0);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 9:
			{
				Screen screen = new DriverProfilePresenter(host.appContext, 2);
				screen.initializer = new ScreenInitializer(10);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 10:
			{
				Screen screen = new ListScreen(host.appContext);
				// Unlike the other branches, this one uses a SortScreen instance as the
				// initializer.
				screen.initializer = new SortScreen(2);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 11:
			{
				Screen screen = new PreordersViewModel(host.appContext);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 12:
			{
				Screen screen = new DriverProfilePresenter(host.appContext, 1);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 13:
			{
				// Cases 13, 19 and 22 all build a PaymentPresenter with a null second argument; 13
				// closes LEFT_TO_RIGHT, while 19 and 22 are identical and close TO_BOTTOM.
				Screen screen = new PaymentPresenter(host.appContext,null);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 14:
			{
				Screen screen = new TimeSyncPresenter(host.appContext);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 15:
			{
				Screen screen = new TaxiRidePresenter(host.appContext);
				screen.closeTransition = TransitionType.FADE;
				return screen;
			}
			case 16:
			{
				Screen screen = new ModePresenter(host.appContext, 0);
				// Cases 16 and 17 use a ScreenConfigurator as the initializer rather than a
				// ScreenInitializer.
				screen.initializer = new ScreenConfigurator(27);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 17:
			{
				Screen screen = new ConfigurableScreen(host.appContext, 0);
				screen.initializer = new ScreenConfigurator(23);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			case 18:
				return new SearchViewModel(host.appContext);
			case 19:
			{
				Screen screen = new PaymentPresenter(host.appContext,null);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 20:
			{
				ProfileScreen profileScreen = new ProfileScreen(host.appContext);
				// editable is set to false before the screen is returned, so it already holds that
				// value when the caller first receives the screen.
				profileScreen.editable = false;
				profileScreen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return profileScreen;
			}
			case 21:
			{
				ModePresenter modePresenter = new ModePresenter(host.appContext, 1);
				modePresenter.initializer = new ScreenInitializer(12);
				// Map the status stream and subscribe the presenter to it
				BehaviorSubject statusUpdates = modePresenter.model().statusUpdates;
				// The same DocumentScreen type serves as the map function here (argument 0) and as
				// the onNext consumer below (argument 1), both bound to this presenter.
				DocumentScreen mapper = new DocumentScreen(modePresenter, 0);
				Observable mapped = RxJavaPlugins.onAssembly(new ObservableMap(statusUpdates, mapper));
				DocumentScreen onNext = new DocumentScreen(modePresenter, 1);
				Consumer onError = Functions.ON_ERROR_MISSING;
				LambdaObserver observer = new LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
				// statusUpdates is a BehaviorSubject, so if it holds a value, the mapper and
				// consumer run synchronously during this call, before the presenter is returned.
				mapped.subscribe(observer);
				Disposable[] subscriptions = {observer};
				// As in case 5, the screen's disposables container becomes the only holder of this
				// subscription.
				modePresenter.disposables.addAll(subscriptions);
				modePresenter.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return modePresenter;
			}
			case 22:
			{
				Screen screen = new PaymentPresenter(host.appContext,null);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 23:
			{
				Screen screen = new ChannelsViewModel(host.appContext,true);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 24:
				return new TransactionsPresenter(host.appContext,1);
			case 25:
			{
				Screen screen = new ConfigurableScreen(host.appContext,1);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
			default:
			{
				// Any caseIndex other than 0 to 25, including negative values, lands here; case 23
				// builds the same type with true and closes TO_BOTTOM instead.
				Screen screen = new ChannelsViewModel(host.appContext,false);
				screen.closeTransition = TransitionType.LEFT_TO_RIGHT;
				return screen;
			}
		}
	}
}
