/*
 * Backs the working-channels screen. On resume it subscribes to settings changes, and their
 * handler fills the available list, the stored selection and the editable pending set. Toggle
 * events add or remove a channel in the pending set and repost the list. The done event saves the
 * pending set as the driver's working channels only when it differs from the stored set, shows
 * progress during the save and closes the screen once the save succeeds. Subscriptions are added
 * to the screen's disposables.
 */
package app.orders2;

import app.ui.command.ChannelCommand;
import app.ui.command.ChannelsState;
import callbacks.ViewCallback;
import channelsscreen.ChannelsLayout;
import channelsscreen.ChannelsView;
import app.di2.AppComponent;
import events.ChannelEvent;
import events.ChannelAction;
import model.ChannelConfig;
import model.DriverPreferences;
import core.AppContext;
import model.Money;
import settings.SettingsStore;
import strings.Strings;
import core.BaseEvent;
import app.ui.screen.ViewHost;
import view.ScreenView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ChannelsViewModel extends screen.Screen {
    /**
     * Taken from the account on each settings emission and sent with every SHOW_CHANNELS post.
     */
    public ChannelConfig channelConfig;
    /**
     * Becomes true when the screen closes from the done event, with or without a save, and false
     * when it closes through ordinal 0.
     */
    public boolean finishRequested;
    /**
     * These three stay empty until ChannelsLoadHandler replaces them; selectedChannels holds the
     * stored set and pendingChannels holds the user's edits.
     */
    public List availableChannels = Collections.emptyList();
    public Set selectedChannels = Collections.emptySet();
    public Set pendingChannels = Collections.emptySet();

    public ChannelsViewModel(AppContext host, boolean backAsCross) {
        super(host);
        initializer = new ScreenInitializer(8);
        // Posted at construction, so the view knows from the start whether back is drawn as a
        // cross.
        postCommandWithData(ChannelCommand.SHOW_BACK_AS_CROSS, backAsCross);
    }

    public final SettingsStore settings() {
        return SettingsStore.of(appContext);
    }

    @Override
    public final void onEvent(BaseEvent uiEvent) {
        ChannelEvent event = (ChannelEvent) uiEvent;
        // Ordinal 0 closes without saving, 1 toggles one channel and 2 confirms; any other ordinal
        // does nothing.
        int ordinal = ((ChannelAction) event.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Save only when the selection differs from the stored one.
                    if (!pendingChannels.equals(selectedChannels)) {
                        postCommandWithData(ChannelCommand.SHOW_PROGRESS, Boolean.TRUE);
                        SettingsStore store = settings();
                        // Preferences hold working channels as a list, so the set is copied into
                        // one, in the set's iteration order.
                        ArrayList list = new ArrayList<>(pendingChannels);
                        // The object returned by copy() is edited and handed to save, and
                        // store.preferences itself is not touched here.
                        DriverPreferences preferences = ((DriverPreferences) store.preferences).copy();
                        preferences.workingChannels = list;
                        Completable save = store.save(preferences);
                        ChannelsSaveAction hideProgress = new ChannelsSaveAction(this, 0);
                        // doFinally hides the progress indicator whether the save completes or
                        // fails.
                        Completable saveWithProgress = RxJavaPlugins.onAssembly(new CompletableDoFinally(save, hideProgress));
                        ChannelsSaveAction onSaved = new ChannelsSaveAction(this, 1);
                        ChannelsLoadHandler onError = new ChannelsLoadHandler(this, 1);
                        // An error goes to ChannelsLoadHandler index 1, which logs it and leaves
                        // the screen open; success runs ChannelsSaveAction index 1, which closes
                        // the screen.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onSaved);
                        saveWithProgress.subscribe(observer);
                        Disposable[] subscriptions = {observer};
                        disposables.addAll(subscriptions);
                    } else {
                        // Nothing changed, so the screen closes at once and no save is made.
                        finishRequested = true;
                        finish();
                    }
                }
            } else {
                O9.a_2 toggle = (O9.a_2) event.payload;
                boolean booleanValue = (Boolean) toggle.c;
                Object channel = toggle.b;
                // A true flag adds the channel and a false flag removes it; the channel is cast to
                // Money only on the add path.
                if (booleanValue) {
                    pendingChannels.add((Money) channel);
                } else {
                    pendingChannels.remove(channel);
                }
                // The whole state is posted again so the view shows the updated pending set.
                postCommandWithData(ChannelCommand.SHOW_CHANNELS, new ChannelsState(channelConfig, availableChannels, pendingChannels));
            }
        } else {
            finishRequested = false;
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each emission of changes runs ChannelsLoadHandler index 0, which resets pendingChannels
        // to the stored selection and drops any unsaved toggles.
        Observable changes = settings().changes;
        ChannelsLoadHandler handler = new ChannelsLoadHandler(this, 0);
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver observer = new LambdaObserver(handler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        changes.subscribe(observer);
        Disposable[] subscriptions = {observer};
        disposables.addAll(subscriptions);
    }

    public final void inject(AppComponent component) {
        // Nothing to inject.
    }

    @Override
    public final ScreenView createView(ViewHost host) {
        ChannelsView screen = new ChannelsView(host, 0);
        Strings strings = screen.strings();
        ChannelsLayout layout = (ChannelsLayout) screen.layout;
        layout.title.setValue(strings.channelsTitle());
        layout.description.setValue(strings.channelsDescription());
        // Texts come from the view's strings, and the done button's callback is built with the
        // view and those strings.
        layout.doneButton.setOnClickListener(new ViewCallback(10, screen, strings));
        layout.doneLabel.setValue(strings.channelsDoneLabel());
        return screen;
    }
}
