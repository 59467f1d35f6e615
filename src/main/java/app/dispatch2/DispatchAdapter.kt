/*
 * One class implements many single-method interfaces and picks its behaviour by the constructor's
 * kind code, so each instance serves as one specific callback. The one-argument apply, accept,
 * bindObject and the one-argument test switch on kind. The remaining methods ignore kind and
 * behave the same for every instance. Each branch casts its argument to the type it expects, so a
 * caller passing another type gets a ClassCastException. The largest branch, kind 18, rebuilds an
 * Endpoint from its stored JSON, including its certificate pin and cipher configuration, and kind
 * 16 and the default accept branch move endpoint arrays into EndpointRegistry.
 */
package app.dispatch2

import android.content.Context
import app.binding.BindableItem
import i2.X_2 as BindableView
import app.binding.ItemBinder
import i2.X_2 as ItemView
import app.binding.ObjectBinder
import app.cipher.CipherInfo as CipherConfig
import app.cipher.CipherKind as CipherSuite
import app.components.InstanceFactory
import app.config.ConfigObject
import app.connection.ConnectionHandle
import app.dependencies.DependencyContainer
import app.driverpayment.PaymentItem
import app.endpoints.EndpointSerializer
import app.endpoints.EndpointStorage
import app.endpoints.NetworkState
import errors.ErrorCodes
import events.SystemEvent
import app.functions.BiCondition
import app.functions.BiMapper
import app.functions.Condition
import app.functions.Mapper
import app.functions.Sink
import app.holders.EventViewHolder
import app.holders.ValueViewHolder
import app.images.ImageSource
import model.Money
import server.Pointer as Endpoint
import app.network.EndpointRegistry
import app.numbers.NumberParser
import app.parsing.StringParser
import app.presentation.ConnectionTracker
import app.pricing.PriceValue
import events.CallEvent
import events.RatingAction
import io.reactivex.rxjava3.core.Observable
import app.security.SecurityParsers
import signals.Signal
import app.state.StateDefaults
import app.presentation.TextStyle
import app.suppliers.IndexedSupplier
import app.suppliers.Provided
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import app.tls.CertificatePin
import app.ui.EventViewObject
import app.ui.ValueItem
import dto.StateUpdate
import app.util.KeyedValue as KeyedMap
import app.util.ListComparison
import app.util.Utils
import app.verification.VerificationEvent
import app.verification.VerificationType
import app.driver.ui.ItemPairViewHolder
import app.widgetfactory.AndroidWidgetFactory
import com.google.android.gms.internal.measurement.M_2
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.lanviren.core.client.widget.WidgetOptions
import com.lanviren.core.client.widget.WidgetStyle
import java.util.Optional
import java.util.function.Supplier

/**
 * kind is fixed at construction; a kind with no branch in a given method falls to that method's
 * else case, so one instance can get different defaults from different methods.
 */
class DispatchAdapter(val kind: Int) :
    InstanceFactory<Any>,
    Mapper<Any?, Any?>,
    Sink<Any?>,
    BiMapper<Any?, Any?, Any?>,
    ItemBinder,
    Condition<Any?>,
    StringParser<Any>,
    ObjectBinder<Any?>,
    BiCondition<Any?, Any?>,
    FailureListener {

    /**
     * Fixes kind at 18, so apply(value) on this instance restores endpoints from JSON.
     */
    constructor(storage: EndpointStorage) : this(18)

    /**
     * Kind 3 turns a Signal and an Optional into a CONFIRM_DELETE verification event carrying the
     * Optional's value, or null when it is empty; every other kind pairs a map with an optional
     * String key into a KeyedMap, with a null key when the Optional is empty.
     */
    override fun apply(first: Any?, second: Any?): Any? {
        when (kind) {
            3 -> {
                // Only the type is checked; the signal's content is not passed on.
                first as Signal
                val optional = second as Optional<*>
                return VerificationEvent(VerificationType.CONFIRM_DELETE, optional.orElse(null))
            }
            else -> {
                val map = first as Map<*, *>
                val key = (second as Optional<*>).orElse(null) as String?
                return KeyedMap(map, key)
            }
        }
    }

    /**
     * Kinds without a branch here, such as 0, 2 or 3, fall to the else branch, which expects a
     * StateUpdate.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            1 -> return PriceValue(value as Money)
            // The result screen's views, picked from its activity: image, title, text, action button.
            5 -> return (value as android.app.Activity).findViewById<android.view.View>(com.lanviren.taxi.driver.R.id.wallet_result_image)
            6 -> return (value as android.app.Activity).findViewById<android.view.View>(com.lanviren.taxi.driver.R.id.wallet_result_title)
            7 -> return (value as android.app.Activity).findViewById<android.view.View>(com.lanviren.taxi.driver.R.id.wallet_result_text)
            8 -> return (value as android.app.Activity).findViewById<android.view.View>(com.lanviren.taxi.driver.R.id.wallet_result_action)
            // Unwraps the supplier; the cast fails if the supplied value is not Provided.
            10 -> return (value as Supplier<*>).get() as Provided
            // The phone-code list's row formatter: a region's name and code ("United Kingdom +44"), a header its letter.
            11 -> return if (value is bratetix.PickerRow) "${value.title.get()} ${value.formattedCode.get()}" else (value as bratetix.InitialHeaderRow).initial.toString()
            // The Boolean's value is not consulted, so true and false both yield Signal.INSTANCE.
            15 -> {
                value as Boolean
                NetworkState.log
                return Signal.INSTANCE
            }
            // Produces the array form that the default branch of accept hands to
            // EndpointRegistry.addAll.
            16 -> return (value as List<Endpoint>).toTypedArray()
            18 -> {
                // Restores an endpoint from its stored JSON form.
                val json = value as String
                val log = EndpointSerializer.log
                // Stays null when the JSON fails the parse check or Endpoint.create returns null;
                // null is then returned and restored is never set.
                var endpoint: Endpoint? = null
                // Only text that Utils.parseOrNull accepts is read into a ConfigObject.
                if (Utils.parseOrNull(json) != null) {
                    val conf = ConfigObject(json)
                    val scheme = conf.getString("scheme", null)
                    val host = conf.getString("host", null)
                    val port = NumberParser.parseInt(conf.getString("port", ""))
                    val sni = conf.getString("sni", null)
                    val hostHeader = conf.getString("hostHeader", null)
                    val tlsStrategy = conf.getString("tlsStrategy", null)
                    val cipherInfoValue = conf.values["cipherInfo"]
                    // Kept only when the stored value is a nested object; any other type, or no
                    // value, leaves the endpoint without cipher config.
                    val cipherInfo = if (cipherInfoValue is ConfigObject) cipherInfoValue else null
                    val transport = conf.getString("transport", null)
                    val recordAncestorId = conf.getString("recordAncestorId", null)
                    val sourceInfo = conf.getString("sourceInfo", null)

                    val certPublicKeyHashes = SecurityParsers.parseCertHashes(conf.getString("certPublicKeyHashes", ""))
                    val certHostname = conf.getString("certHostname", null)
                    // A pin is built when either the hashes or the hostname is present; for
                    // example, a hostname alone gives CertificatePin(null, hostname), and both
                    // missing give no pin.
                    val certificate = if (certPublicKeyHashes == null && certHostname == null) null else CertificatePin(certPublicKeyHashes, certHostname)

                    // Cipher info, transport and the ancestor and source fields are set on the
                    // returned object afterwards, not passed to create.
                    endpoint = Endpoint.create(scheme, host,
                        port, sni,
                        hostHeader, SecurityParsers.parseTlsStrategy(tlsStrategy), certificate, null)

                    if (endpoint != null) {
                        endpoint.recordAncestorId = recordAncestorId
                        endpoint.sourceInfo = sourceInfo
                        var cipherConfig: CipherConfig? = null
                        if (cipherInfo != null) {
                            val suites = cipherInfo.getArray("suites")
                            val strategy = cipherInfo.getString("strategy", null)
                            val ciphers = ArrayList<CipherSuite>()
                            val size = suites.items.size
                            // Walks the suite ids in stored order, so the cipher list keeps that
                            // order.
                            for (i in 0 until size) {
                                val suiteId = suites.getInt(i)
                                // The map lazyInit returns is written back to CipherSuite.cipherMap
                                // before each lookup.
                                val byId = Utils.lazyInit(CipherSuite.cipherMap, IndexedSupplier(6)) as Map<Int, CipherSuite>
                                CipherSuite.cipherMap = byId
                                // Unknown ids are skipped with a warning instead of failing the
                                // restore; ids [1, 999] with only 1 known give a one-element list.
                                val cipher = byId[suiteId]
                                if (cipher != null) ciphers.add(cipher)
                                else log.warn(M_2.m(suiteId, "Tried to deserialize not existing cipher: "))
                            }
                            val cipherStrategy = SecurityParsers.parseCipherStrategy(strategy)
                            // Built even if every id was unknown, which leaves an empty cipher
                            // list.
                            cipherConfig = CipherConfig(cipherStrategy, ciphers)
                        }
                        // Assigned even when null, so an endpoint stored without cipherInfo ends
                        // up with null here.
                        endpoint.cipherInfo = cipherConfig
                        endpoint.transport = transport
                    }
                }

                if (endpoint != null) {
                    // Set only on a non-null result, after all fields are filled.
                    endpoint.restored = true
                }
                return endpoint
            }
            19 -> {
                val optional = value as Optional<*>
                // The Optional must hold a Float, and the rating is rounded to the nearest Int:
                // 3.5f becomes 4 and 3.4f becomes 3. An empty Optional makes get() throw.
                return CallEvent(RatingAction.SET_RATING, Math.round(optional.get() as Float))
            }
            20 -> {
                value as Signal
                return CallEvent(RatingAction.RATE_PASSENGER, null)
            }
            // As with kind 20, the signal only triggers the event, which carries no payload.
            21 -> {
                value as Signal
                return CallEvent(RatingAction.OPEN_DETAILS, null)
            }
            else -> {
                // The update's content is ignored; the result emits StateDefaults.EMPTY once.
                value as StateUpdate
                return Observable.just(StateDefaults.EMPTY)
            }
        }
    }

    /**
     * Ignores kind and writes the item's value, converted by toString, into the holder's text
     * view.
     */
    override fun bindItem(item: BindableItem, view: ItemView) {
        val valueItem = item as ValueItem
        val valueText = (view as ValueViewHolder).valueText
        val text = valueItem.value.toString()
        valueText.setText(text)
    }

    /**
     * Kind 2 only logs that the connecting thread started; every other kind registers an endpoint
     * array, such as kind 16's output.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2 -> {
                value as ConnectionHandle
                ConnectionTracker.log.info("Connecting thread started.")
            }
            else -> {
                val endpoints = value as Array<Endpoint>
                EndpointRegistry.getInstance().addAll(endpoints)
            }
        }
    }

    /**
     * Kind 4 fills a two-column payment row with the item's title and value; every other kind
     * fills an event row with its avatar, time text, time style and title, each read from a getter
     * and cast.
     */
    override fun bindObject(lastSelectedObject: Any?, itemView: BindableView) {
        when (kind) {
            4 -> {
                lastSelectedObject as PaymentItem
                itemView as ItemPairViewHolder
                itemView.firstView.setTextValue(lastSelectedObject.title)
                itemView.secondView.setTextValue(lastSelectedObject.value)
            }
            else -> {
                lastSelectedObject as EventViewObject
                itemView as EventViewHolder
                val avatar = lastSelectedObject.avatar.get() as ImageSource
                itemView.avatar.setImage(avatar)

                val time = lastSelectedObject.time.get() as String
                itemView.time.setText(time)
                itemView.time.setStyle(lastSelectedObject.timeStyle.get() as TextStyle)

                val title = lastSelectedObject.title.get() as String
                itemView.title.setText(title)
            }
        }
    }

    /**
     * Returns the loaded string unchanged as the parsed object.
     */
    override fun parse(loaded: String): Any {
        return loaded
    }

    /**
     * Ignores kind and compares two lists through Utils.listsEqual, passing a ListComparison built
     * from the same pair.
     */
    override fun test(first: Any?, second: Any?): Boolean {
        val list = first as List<*>
        val other = second as List<*>
        return Utils.listsEqual(list, other, ListComparison(list, other))
    }

    /**
     * Ignores kind and hands the container to FirebaseInstallationsRegistrar.
     */
    override fun create(container: DependencyContainer): Any {
        return FirebaseInstallationsRegistrar.a(container)
    }

    // Failures are ignored.
    override fun onFailure(throwable: Exception) {}

    /**
     * Not an interface override; the three arguments are cast to Context, WidgetStyle and
     * WidgetOptions, so wrong types throw ClassCastException.
     */
    fun build(context: Any?, style: Any?, options: Any?): Any {
        return AndroidWidgetFactory(context as Context, style as WidgetStyle, options as WidgetOptions)
    }

    /**
     * Kinds 6 and 14 pass the Boolean through, and kind 5 matches network-change events. Kind 27
     * accepts error codes 4 or 3 from ErrorCodes.classify, and any other kind accepts only code 4,
     * so a throwable classified as 3 passes kind 27 but fails kind 0.
     */
    override fun test(value: Any?): Boolean {
        when (kind) {
            5 -> return value as SystemEvent == SystemEvent.NETWORK_CONNECTION_CHANGED
            6 -> return value as Boolean
            14 -> return value as Boolean
            27 -> {
                val code = ErrorCodes.classify(value as Throwable)
                return code == 4 || code == 3
            }
            else -> return ErrorCodes.classify(value as Throwable) == 4
        }
    }

}
