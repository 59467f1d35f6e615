/*
 * Runs three screens from one presenter, chosen by kind: location access, driver profile and
 * settings. Each override switches on kind, so the constructors and inject fill the untyped fields
 * delegate, stateHolder and featureSet with different objects per kind, and later handlers cast
 * them back to what their kind expects. Clicks arrive in onActionClick, which maps the event
 * type's ordinal, and for row clicks the payload's ordinal, to account actions, Rx streams or view
 * commands. onStart subscribes to profile or settings updates and adds those observers to the
 * disposables bag, while the location screen pushes its state through applyLocationState and
 * updateLocationFeatures.
 */
package app.orders2

import android.provider.Settings
import app.screen.factory.ScreenContext as AccountActions
import app.screen.factory.DriverActivityLauncher as AccountFailure
import app.account.AccountUpdate
import app.account.ContactRequest
import app.dispatch5.NavigateToActivityConsumer as AccountErrorHandler
import app.account.requests.AccountRequest
import analytics.Analytics
import app.api.ProfileApi
import app.battery.BackgroundRestrictions
import preferences.BubbleSettings
import app.util.LazyValue
import services.AppServices
import app.protocol.ProfileRequest
import app.di2.AppComponent
import app.di2.modules.AccountModule
import app.di2.modules.NetworkModule
import app.dispatch3.LocationFeatureResolver
import app.dispatch3.SettingsCallback
import events.LocationPolicyAction as LocationScreenAction
import events.LocationPolicyEvent as LocationScreenEvent
import events.LogoutAction as ProfileScreenAction
import events.PaymentEvent as ProfileScreenEvent
import events.ChooseItemAction as SettingsScreenAction
import events.ChooseEvent as SettingsScreenEvent
import app.filters.DeletionFilter
import app.handlers.ScreenCallback
import util.Checks
import app.interactors.InteractorMapper
import app.location.FeatureResolver
import app.location.LocationFeature
import app.location.LocationFeatureHandler
import app.location.LocationScreenState
import app.location.PermissionRequest
import app.location.ui.LocationScreenView
import app.mapping.DeletionMapper
import app.network.ApiClient
import core.AppContext
import app.profile.ProfileItem
import app.profile.ProfileToolbarAction
import app.profile.data.ProfileInteractor
import app.providers.ServicesSupplier
import app.repository.ProfileRepository
import app.screen.ErrorForwarder
import app.screen.ScreenTask
import app.screen.ScreenView
import app.settings.DriverSettings
import app.settings.items.SettingsItem
import app.settings.ui.SettingsToolbarAction
import app.state.ScreenResult
import app.states.ScreenState
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.plugins.RxJavaPlugins as StreamHooks
import app.rx.observers.ConsumerObserver as EventObserver
import observers.CompletionObserver as TaskObserver
import app.rx.maybe.FilteredMaybe as StreamFilter
import app.rx.maybe.ChainedMaybe as StreamMap
import app.streams.operators.StreamPeek
import io.reactivex.rxjava3.disposables.Disposable as StreamSubscriber
import app.streams.single.SingleFlatMapStream
import app.support.UserInfoRequest
import app.toolbar.ToolbarBinding
import analytics.Analytics as TrackingConfig
import app.ui.command.LocationCommand
import app.ui.command.ProfileCommand
import app.ui.command.ItemListCommand as SettingsCommand
import app.usecase.ProfileUseCase
import app.view.ScreenParent
import core.BaseEvent as UiEvent
import app.views.ToolbarScreenView
import app.widgets.ContactChecks
import app.widgets.LocationBinding

// kind selects the screen: 0 location access, 1 driver profile, 2 settings
class DriverProfilePresenter : BaseScreen, LocationFeatureHandler {
    /**
     * Holds a different object per kind: on the location screen, the PermissionRequest saved by
     * requestLocationPermission; on the profile screen, the Disposable of the account deletion,
     * where non-null means deletion has already started; on settings, the AccountActions set by
     * inject. Each reader casts it to its own kind's type.
     */
    @JvmField var delegate: Any? = null
    /**
     * Fixed at construction: the first constructor takes it from the caller and the second always
     * sets 0. In onActionClick, onStart, inject and onCreateView any value other than 0 or 1 takes
     * the settings branch, but the first constructor skips its setup only for exactly 2.
     */
    val kind: Int
    /** The chat list view bound to this presenter (CallbackDispatcher kind 6), null while none is. */
    @JvmField var chatList: app.chatlist.ChatListState? = null
    fun bindChatList(state: app.chatlist.ChatListState) { chatList = state }
    /**
     * The first constructor sets it from DriverSettings.enabled for every kind except 2, where it
     * stays false. The location screen sends it as SHOW_SECONDARY_ACTION, the profile rows pass it
     * to AccountUpdate, and settings uses it to decide whether SUBSCRIPTION_DETAILS is listed.
     */
    var showSecondaryAction: Boolean = false
    /**
     * A LocationFeatureResolver on the location screen, a ProfileInteractor on the profile screen
     * and a BackgroundRestrictions on settings; it is set by the second constructor or by inject.
     */
    var stateHolder: Any? = null
    /**
     * On the location screen, the Set of features still to resolve, replaced by onFeaturesChanged;
     * on the profile screen, the AccountActions; on settings, the BubbleSettings.
     */
    var featureSet: Any? = null

    /**
     * For kind 2 nothing is prepared here; every other kind reads DriverSettings.enabled, creates
     * ScreenInitializer(2) and sends the six profile rows at once.
     */
    constructor(a: AppContext, kind: Int) : super(a) {
        this.kind = kind
        when (kind) {
            2 -> {}
            else -> {
                showSecondaryAction = (appState().settings as DriverSettings).enabled
                screenInitializer = ScreenInitializer(2)
                // The rows in the order shown; onActionClick switches on their ProfileItem ordinals.
                val items = listOf(
                    ProfileItem.USER_INFO,
                    ProfileItem.WORK_PROFILE,
                    ProfileItem.VEHICLE_INFO,
                    ProfileItem.DOCUMENTS,
                    ProfileItem.LOGOUT,
                    ProfileItem.DELETE_ACCOUNT
                )
                sendCommandWith(ProfileCommand.SHOW_PROFILE_ITEMS, items)
            }
        }
    }

    /**
     * Builds the location screen: the resolver is bound to this handler, kept in stateHolder and
     * given the same secondary flag as this presenter. The ScreenTask is scheduled only after all
     * these fields are set.
     */
    constructor(a: AppContext, features: Set<*>, showSecondaryAction: Boolean) : super(a) {
        kind = 0
        screenInitializer = ScreenInitializer(20)
        val resolver: FeatureResolver = LocationFeatureResolver(this, services, true)
        stateHolder = resolver
        resolver.secondaryEnabled = showSecondaryAction
        featureSet = features
        this.showSecondaryAction = showSecondaryAction
        ScreenScheduler.schedule(ScreenTask(this, 6))
    }

    /**
     * The event is cast to the class of the current kind, so an event from another screen type
     * fails with ClassCastException. Started tasks and subscriptions go into the disposables bag,
     * except the account deletion, whose Disposable is kept in delegate.
     */
    override fun onActionClick(clickedView: UiEvent) {
        val bag = disposables
        when (kind) {
            0 -> {
                // Location actions by ordinal: 0 closes, 1 moves on to the next missing feature, 2
                // accepts the policy and 3 runs a pending permission request; other ordinals do
                // nothing.
                val ordinal = ((clickedView as LocationScreenEvent).type as LocationScreenAction).ordinal
                when (ordinal) {
                    0 -> close()
                    1 -> {
                        // Membership of LOCATION_PERMISSION decides the step; any other set,
                        // including an empty one, sends TURN_ON_LOCATION_SERVICE.
                        if ((featureSet as Set<*>).contains(LocationFeature.LOCATION_PERMISSION)) {
                            services.permissions.request()
                        } else {
                            sendCommand(LocationCommand.TURN_ON_LOCATION_SERVICE)
                        }
                    }
                    2 -> {
                        // The acceptance is stored as the string "true", which applyLocationState
                        // reads back with parseBoolean, so the policy is not shown on later
                        // states.
                        services.storage.put("locationPolicyAccepted", "true")
                        (stateHolder as LocationFeatureResolver).resolve(false)
                    }
                    3 -> {
                        // Only a request saved by requestLocationPermission runs; if none was
                        // saved, nothing happens.
                        val request = delegate as PermissionRequest?
                        request?.run()
                    }
                }
            }
            1 -> {
                val profileEvent: UiEvent = clickedView as ProfileScreenEvent
                // Profile actions: 0 closes, 1 is the confirmed logout, 2 is the confirmed
                // deletion and 3 is a row click whose payload is a ProfileItem.
                val ordinal = (profileEvent.type as ProfileScreenAction).ordinal
                when (ordinal) {
                    0 -> close()
                    1 -> {
                        val trackingLevel = TrackingConfig.level
                        Analytics.logEvent("Driver_LogOut_Yes")
                        services.logout()
                    }
                    else -> {
                        // Used as the completion action by both the deletion stream and the row 5
                        // stream below.
                        val onComplete = Functions.EMPTY_ACTION
                        if (ordinal == 2) {
                            // the deletion confirmed: delete the account once; the subscription is kept in delegate
                            if (delegate as StreamSubscriber? == null) {
                                val interactor = stateHolder as ProfileInteractor
                                // The delete call is reached through interactor, use case,
                                // repository and api, each cast from an untyped field.
                                val repository = (interactor.useCase as ProfileUseCase).repository
                                val request = ProfileRequest()
                                val single = (repository.api as ProfileApi).service.deleteAccount(request)
                                val mapper = InteractorMapper(interactor, 8)
                                // The deletion's answer goes through the interactor mapper, is
                                // tapped by callback 0 and peeked by ScreenCallback 6. Success
                                // goes to callback 1, and errors go through the screen's
                                // errorHandler.
                                val stream = StreamHooks.onAssembly(SingleFlatMapStream(single, mapper, 1))
                                    .doOnSuccess(ProfilePresenterCallback(this, 0))
                                val callback = ScreenCallback(this, 6)
                                val observed = StreamHooks.onAssembly(StreamPeek(stream, callback, 1))
                                val onSuccess = ProfilePresenterCallback(this, 1)
                                // Subscribing starts the request. The Disposable goes to delegate
                                // rather than into the bag, which is what arms the guard above.
                                delegate = observed.subscribe(onSuccess, ErrorForwarder(errorHandler, 13), onComplete) as StreamSubscriber
                            }
                        } else if (ordinal == 3) {
                            // Rows 0 to 3 start an account action from featureSet and add the
                            // started task to the bag; row 4 only asks for confirmation and row 5
                            // builds its own stream.
                            when ((profileEvent.payload as ProfileItem).ordinal) {
                                0 -> {
                                    val actions = featureSet as AccountActions
                                    val userProfile = appState().userProfile
                                    // The user info request carries the userProfile read at click
                                    // time.
                                    bag.add(actions.perform(this, UserInfoRequest(20, actions, userProfile), AccountErrorHandler(actions, 23)).start())
                                }
                                1 -> {
                                    val actions = featureSet as AccountActions
                                    // Unlike rows 2 and 3, which use AccountErrorHandler, this row
                                    // passes an AccountFailure as its failure argument.
                                    bag.add(actions.perform(this, AccountUpdate(2, actions, showSecondaryAction), AccountFailure(actions, 7)).start())
                                }
                                2 -> {
                                    val actions = featureSet as AccountActions
                                    bag.add(actions.perform(this, AccountUpdate(0, actions, showSecondaryAction), AccountErrorHandler(actions, 25)).start())
                                }
                                3 -> {
                                    val actions = featureSet as AccountActions
                                    bag.add(actions.perform(this, AccountUpdate(1, actions, showSecondaryAction), AccountErrorHandler(actions, 26)).start())
                                }
                                4 -> {
                                    val trackingLevel = TrackingConfig.level
                                    Analytics.logEvent("Driver_LogOut_BtnClick")
                                    // Logging out from the row only asks for confirmation; the
                                    // real logout happens when action ordinal 1 comes back.
                                    sendCommand(ProfileCommand.REQUEST_CONFIRM_LOGOUT)
                                }
                                5 -> {
                                    val actions = featureSet as AccountActions
                                    val request = AccountRequest(actions, 3)
                                    val failure = AccountErrorHandler(actions, 11)
                                    // Unlike the other rows, this goes through
                                    // actions.client.request. Its result is mapped by
                                    // DeletionMapper and filtered by DeletionFilter before
                                    // callback 3 receives it.
                                    val deletion = actions.client.request(this, request, failure)
                                    val mapper = DeletionMapper(29)
                                    val mapped = StreamHooks.onAssembly(StreamMap(deletion, mapper, 1))
                                    val filter = DeletionFilter(29)
                                    bag.add(
                                        StreamHooks.onAssembly(StreamFilter(mapped, filter, 0))
                                            .subscribe(ProfilePresenterCallback(this, 3), Functions.ON_ERROR_MISSING, onComplete)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Settings actions: 0 is a row click with a SettingsItem payload and 1 closes.
                val settingsEvent: UiEvent = clickedView as SettingsScreenEvent
                when ((settingsEvent.type as SettingsScreenAction).ordinal) {
                    0 -> {
                        // Each row takes its AccountActions from delegate, which inject set on
                        // this screen.
                        when ((settingsEvent.payload as SettingsItem).ordinal) {
                            0 -> {
                                val actions = delegate as AccountActions
                                bag.add(actions.perform(this, AccountRequest(actions, 5), AccountErrorHandler(actions, 18)).start())
                            }
                            1 -> {
                                val actions = delegate as AccountActions
                                bag.add(actions.perform(this, AccountRequest(actions, 26), AccountFailure(actions, 9)).start())
                            }
                            2 -> {
                                val actions = delegate as AccountActions
                                bag.add(actions.perform(this, AccountRequest(actions, 4), AccountErrorHandler(actions, 17)).start())
                            }
                            3 -> {
                                val actions = delegate as AccountActions
                                // Row 3 subscribes the task itself, passing ScreenCallback 10 to a
                                // TaskObserver, and puts that observer, not a started task, into
                                // the bag.
                                val task = actions.perform(this, AccountRequest(actions, 25), AccountFailure(actions, 8))
                                val callback = ScreenCallback(this, 10)
                                val onError = Functions.ON_ERROR_MISSING
                                val observer = TaskObserver(0, onError, callback)
                                task.subscribe(observer)
                                bag.add(observer)
                            }
                            4 -> {
                                val actions = delegate as AccountActions
                                // contactInfo is read at click time; it is the same value
                                // showSettingsItems checks before listing GET_IN_TOUCH.
                                val contactInfo = appState().contactInfo
                                bag.add(actions.perform(this, ContactRequest(actions, contactInfo, 1), AccountErrorHandler(actions, 15)).start())
                            }
                            5 -> {
                                val actions = delegate as AccountActions
                                // The failure argument comes from
                                // AccountRequest.contactSettingsPage rather than from a numbered
                                // handler.
                                bag.add(actions.perform(this, AccountRequest(actions, 20), AccountRequest.contactSettingsPage(actions)).start())
                            }
                        }
                    }
                    1 -> close()
                }
            }
        }
    }

    /**
     * Every branch calls super.onStart first and then sets up its own kind's data, with observers
     * added to the bag so they are disposed with it.
     */
    override fun onStart() {
        val bag = disposables
        when (kind) {
            0 -> {
                super.onStart()
                // Resends the features and action flags to the view on each start.
                updateLocationFeatures()
            }
            1 -> {
                super.onStart()
                // Subscribes to profile updates after the base start; callback 2 receives
                // each update.
                val updates = appState().profileUpdates
                val callback = ProfilePresenterCallback(this, 2)
                val onError = Functions.ON_ERROR_MISSING
                val observer = EventObserver(callback, onError)
                updates.subscribe(observer)
                bag.add(observer)
            }
            else -> {
                super.onStart()
                val updates = appState().settingsUpdates
                // SettingsCallback 16 receives later settings updates, while showSettingsItems
                // builds the first list right away.
                val callback = SettingsCallback(this, 16)
                val onError = Functions.ON_ERROR_MISSING
                val observer = EventObserver(callback, onError)
                updates.subscribe(observer)
                bag.add(observer)
                showSettingsItems()
            }
        }
    }

    /**
     * Only the location screen renders states itself; every other kind falls back to the base
     * renderer.
     */
    override fun forwardToRenderer(stateProvider: ScreenState) {
        when (kind) {
            0 -> applyLocationState(stateProvider as LocationScreenState)
            else -> super.forwardToRenderer(stateProvider)
        }
    }

    /**
     * Results are used only by the location screen; other kinds ignore them.
     */
    override fun processState(result: ScreenResult) {
        when (kind) {
            0 -> applyLocationState(result as LocationScreenState)
            else -> {}
        }
    }

    /**
     * The location screen cannot be dismissed, so it can only be left through its own close action
     * (ordinal 0).
     */
    override fun isDismissible(): Boolean {
        return when (kind) {
            0 -> false
            else -> super.isDismissible()
        }
    }

    /**
     * Kind 0 needs nothing here because its constructor fills the fields. The other kinds run
     * Checks.checkNotNull on each provided object before storing it, except
     * BackgroundRestrictions, which showSettingsItems null-checks instead.
     */
    override fun inject(component: AppComponent) {
        when (kind) {
            0 -> {}
            1 -> {
                val module = component.networkModule as NetworkModule
                // The api client comes from the component that owns the network module, not from
                // the component passed in.
                val apiClient = (module.owner.component as AppComponent).apiClientProvider.get() as ApiClient
                Checks.checkNotNull(apiClient)
                val repository = ProfileRepository(apiClient)
                val useCase = ProfileUseCase(repository)
                val appServices = module.servicesProvider.get() as AppServices
                val supplier = ServicesSupplier(appServices, 3)
                val lazyServices = LazyValue(supplier)
                stateHolder = ProfileInteractor(14, useCase, lazyServices)
                val actions = (component.accountModule as AccountModule).accountActions()
                Checks.checkNotNull(actions)
                featureSet = actions
            }
            else -> {
                val parent = component.parent as AppComponent
                stateHolder = parent.backgroundRestrictionsProvider.get() as BackgroundRestrictions
                val bubbleSettings = parent.bubbleSettingsProvider.get() as BubbleSettings
                Checks.checkNotNull(bubbleSettings)
                featureSet = bubbleSettings
                val actions = (component.accountModule as AccountModule).accountActions()
                Checks.checkNotNull(actions)
                delegate = actions
            }
        }
    }

    /**
     * A missing or "false" stored value parses as false, so the remote policy text is shown. Once
     * it is "true" the resolver runs instead. Either way the feature commands are sent again
     * afterwards.
     */
    fun applyLocationState(state: LocationScreenState) {
        val appServices = services
        if (!java.lang.Boolean.parseBoolean(appServices.storage.get("locationPolicyAccepted"))) {
            val policy = appServices.remoteConfig.locationPolicy.get() as String?
            sendCommandWith(LocationCommand.SHOW_LOCATION_POLICY, policy)
        } else {
            (stateHolder as LocationFeatureResolver).resolve(false)
        }
        updateLocationFeatures()
    }

    /**
     * Rows in display order, with their conditions: SUBSCRIPTION_DETAILS only if
     * showSecondaryAction is set; CHANNELS; BACKGROUND_RESTRICTIONS only if restrictions is
     * non-empty; FLOATING_BUTTON always; GET_IN_TOUCH only with contact info; CONTACT_SETTINGS
     * last. For example, with no secondary action, no restrictions and no contact, the list is
     * CHANNELS, FLOATING_BUTTON, CONTACT_SETTINGS.
     */
    fun showSettingsItems() {
        val list = ArrayList<SettingsItem>()
        if (showSecondaryAction) {
            list.add(SettingsItem.SUBSCRIPTION_DETAILS)
        }
        list.add(SettingsItem.CHANNELS)
        val restrictions = stateHolder as BackgroundRestrictions?
        if (restrictions != null && !restrictions.restrictions.isEmpty()) {
            list.add(SettingsItem.BACKGROUND_RESTRICTIONS)
        }
        // FLOATING_BUTTON is an enum constant, so setting its enabled flag changes it wherever
        // that constant is used.
        val floatingItem = SettingsItem.FLOATING_BUTTON
        val context = (featureSet as BubbleSettings).context
        // the floating bubble counts as active only with overlay permission and the stored switch on
        var floatingActive = false
        if (Settings.canDrawOverlays(context)) {
            // Mode 0 is Context.MODE_PRIVATE, and the switch reads as false when the key is
            // absent.
            val prefs = context.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", 0)
            if (prefs.getBoolean("DRIVER_BUBBLE_ENABLED", false)) {
                floatingActive = true
            }
        }
        floatingItem.enabled = floatingActive
        list.add(floatingItem)
        if (ContactChecks.hasContact(appState().contactInfo)) {
            list.add(SettingsItem.GET_IN_TOUCH)
        }
        list.add(SettingsItem.CONTACT_SETTINGS)
        sendCommandWith(SettingsCommand.SET_ITEMS, list)
    }

    /**
     * Sends three commands in a fixed order: the features, then the primary action update, then
     * the secondary action flag.
     */
    fun updateLocationFeatures() {
        sendCommandWith(LocationCommand.SET_FEATURES_TO_RESOLVE, featureSet as Set<*>?)
        sendCommand(LocationCommand.UPDATE_PRIMARY_ACTION)
        sendCommandWith(LocationCommand.SHOW_SECONDARY_ACTION, showSecondaryAction)
    }

    /**
     * Only shows the permission info and keeps the request; it runs when location action 3
     * arrives, and a later call replaces one that has not run yet.
     */
    override fun requestLocationPermission(runnable: Runnable) {
        delegate = runnable as PermissionRequest
        sendCommand(LocationCommand.SHOW_LOCATION_PERMISSION_INFO)
    }

    /**
     * Always returns true after pushing the new features and flag to the view.
     */
    override fun onFeaturesChanged(features: Set<*>, showSecondaryAction: Boolean): Boolean {
        this.featureSet = features
        this.showSecondaryAction = showSecondaryAction
        updateLocationFeatures()
        return true
    }

    override fun isBlocking(): Boolean {
        return false
    }

    /**
     * Builds one view per kind. The location view gets its screen name and title. The profile
     * toolbar gets a hidden primary button, the CROSS icon and ProfileToolbarAction 0. The
     * settings toolbar gets ARROW_LEFT, a hidden secondary button and SettingsToolbarAction 14.
     */
    override fun onCreateView(parent: ScreenParent): ScreenView {
        when (kind) {
            0 -> {
                val view: ScreenView = LocationScreenView(parent, 1)
                val binding = view.binding as LocationBinding
                binding.screenName.setValue("location")
                binding.title.setValue(view.textsProvider.get().locationTitle())
                return view
            }
            1 -> {
                val view: ScreenView = ToolbarScreenView(parent, 2)
                val texts = view.textsProvider.get()
                val binding = view.binding as ToolbarBinding
                binding.primaryButton.setVisible(false)
                binding.navigationIcon.setValue(view.icons.named("CROSS"))
                binding.title.setValue(texts.profileTitle())
                binding.navigationClick.setListener(ProfileToolbarAction(view, 0))
                return view
            }
            else -> {
                val view = ToolbarScreenView(parent, 12)
                val binding = view.binding as ToolbarBinding
                binding.navigationIcon.setValue(view.icons.named("ARROW_LEFT"))
                binding.title.setValue(view.texts().settingsTitle())
                binding.secondaryButton.setVisible(false)
                binding.navigationClick.setListener(SettingsToolbarAction(view, 14))
                return view
            }
        }
    }
}
