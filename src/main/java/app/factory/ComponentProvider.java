/*
 * Hands out objects on demand, choosing what to build by an integer id fixed at construction. get
 * switches on that id and does one of three things: builds a fresh object, returns an instance
 * obtained from a static getInstance call after passing it to Checks.checkNotNull, or, for any id
 * it does not list, assembles a protocol registry. Ids 5 to 17 each construct one cache or index
 * type with no arguments. The fallback fills the registry's base-type and message-type sets with
 * protocol classes and maps numeric keys to converter objects. No state is kept between calls
 * beyond the id.
 */
package app.factory;

import app.cache.SizedCache;

import app.conversion.ValueConverters;

import app.build.BuildInfo;
import app.build.UrlManager;

import util.Checks;

import app.protocol.AddressRequest;
import app.protocol.AddressResponse;
import app.protocol.BaseMessage;
import app.protocol.BookingRequest;
import app.protocol.BookingResponse;
import app.protocol.CancelRequest;
import app.protocol.CancelResponse;
import app.protocol.ChatRequest;
import app.protocol.ChatResponse;
import app.protocol.CoreConverters;
import app.protocol.DeviceRequest;
import app.protocol.DeviceResponse;
import app.protocol.DriverRequest;
import app.protocol.DriverResponse;
import app.protocol.EtaRequest;
import app.protocol.EtaResponse;
import app.protocol.FareRequest;
import app.protocol.FareResponse;
import app.protocol.FieldConverters;
import app.protocol.ListConverters;
import app.protocol.LocationRequest;
import app.protocol.LocationResponse;
import app.protocol.MapConverters;
import app.protocol.MessageEnvelope;
import app.protocol.MessageHeader;
import app.protocol.NotificationRequest;
import app.protocol.NotificationResponse;
import app.protocol.OfferRequest;
import app.protocol.OfferResponse;
import app.protocol.PaymentRequest;
import app.protocol.PaymentResponse;
import app.protocol.PingRequest;
import app.protocol.ProfileRequest;
import app.protocol.ProfileResponse;
import app.protocol.PromoRequest;
import app.protocol.PromoResponse;
import app.protocol.ProtocolRegistry;
import app.protocol.RatingRequest;
import app.protocol.RatingResponse;
import app.protocol.ReceiptRequest;
import app.protocol.ReceiptResponse;
import app.protocol.RegionRequest;
import app.protocol.RegionResponse;
import app.protocol.RouteRequest;
import app.protocol.RouteResponse;
import app.protocol.SessionRequest;
import app.protocol.SessionResponse;
import app.protocol.SupportRequest;
import app.protocol.SupportResponse;
import app.protocol.TimeConverters;
import app.protocol.VehicleRequest;
import app.protocol.VehicleResponse;
import app.protocol.WalletRequest;
import app.protocol.WalletResponse;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.chatcache.ChatIndex;
import app.chatcache.ChatRegistry;
import app.chatcache.DriverCache;
import app.chatcache.UserIndex;
import app.chatcache.ConcurrentIndex;
import app.chatcache.LookupIndex;
import app.chatcache.SessionIndex;
import app.chatcache.DeviceIndex;
import app.chatcache.StateHolder;
import app.chatcache.PendingIndex;
import app.chatcache.SubjectCache;
import app.chatcache.DriverIndex;

import app.inject.InstanceProvider;
import app.messaging.MessageCache;
import app.perf.PerfConfig;
import app.runtime.AppInfo;
import app.store.MemoryStore;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds nothing but the id, so repeated get calls on one provider always run the same branch.
 */
public final class ComponentProvider implements InstanceProvider {
	/**
	 * Final, so one provider serves one kind of object for its whole life; any value outside 0 to
	 * 17 selects the registry branch.
	 */
	public final int id;

	public ComponentProvider(int _id) {
		id = _id;
	}

	/**
	 * Accepts an owner but never stores or reads it, so this form behaves exactly like the
	 * one-argument constructor.
	 */
	public ComponentProvider(Object owner, int _id) {
		id = _id;
	}

	@Override
	public Object get() {
		// Each branch returns directly, so no case falls through into the next. Constructing
		// branches run on every call: two calls with id 5, for example, give two distinct
		// ChatIndex objects, and a caller that needs one shared instance must cache it itself.
		switch (id) {
			// Id 0 is the id used by Providers.defaultProvider, so that shared provider hands out
			// a new MemoryStore(2) on each get.
			case 0: {
				MemoryStore store = new MemoryStore(2);
				new HashMap();
				return store;
			}
			case 1: {
				// The caller receives only this AppInfo, built with its no-argument constructor on
				// every call.
				AppInfo appInfo = new AppInfo();
				new SizedCache(100);
				new SizedCache(100);
				return appInfo;
			}
			case 2: {
				// Returns whatever getInstance yields, after Checks.checkNotNull has been applied to
				// it.
				PerfConfig perfConfig = PerfConfig.getInstance();
				Checks.checkNotNull(perfConfig);
				return perfConfig;
			}
			case 3: {
				// Mirrors case 2 for RemoteConfigManager: the getInstance result is checked and
				// then returned unchanged through the local alias.
				RemoteConfigManager config;
				config = RemoteConfigManager.getInstance();
				Checks.checkNotNull(config);
				RemoteConfigManager instance = config;
				return instance;
			}
			case 4: {
				SessionManager manager;
				// Same pattern as case 3: a process-wide singleton, passed through Checks.checkNotNull
				// before it is returned.
				manager = SessionManager.getInstance();
				Checks.checkNotNull(manager);
				SessionManager instance = manager;
				return instance;
			}

			// Ids 5 to 16 each map to one chatcache type built with its no-argument constructor.
			// None of them reads any input, so the order in which callers request them does not
			// matter.
			case 5: {
				return new ChatIndex();
			}
			case 6: {
				return new ChatRegistry();
			}
			case 7: {
				return new DriverCache();
			}
			case 8: {
				return new UserIndex();
			}
			case 9: {
				return new ConcurrentIndex();
			}
			case 10: {
				return new LookupIndex();
			}
			case 11: {
				return new SessionIndex();
			}
			case 12: {
				return new DeviceIndex();
			}
			case 13: {
				return new StateHolder();
			}
			case 14: {
				return new PendingIndex();
			}
			case 15: {
				return new SubjectCache();
			}
			case 16: {
				return new DriverIndex();
			}
			// Id 17 is the last explicit id; 18 and above fall through to the registry branch.
			case 17: {
				return new MessageCache();
			}

			// Catches every id not matched above, including negatives, so an unexpected id raises
			// no error here and yields a registry instead.
			default: {
				// The ProtocolRegistry is held through its supertype BuildInfo, and the statements
				// that follow cast its baseTypes field to HashSet, its messageTypes field to
				// HashSet and its converters field to UrlManager; a field of any other runtime
				// type would throw ClassCastException. Three envelope-level classes go into
				// baseTypes. Request and response classes go into messageTypes in pairs, and
				// PingRequest is the only one added without a response. Converter keys are all
				// distinct, running in blocks such as 1473 to 1497 and 1608 to 1611, so no put in
				// this block replaces an earlier entry.
				BuildInfo registry = new ProtocolRegistry(0);
				((HashSet) registry.baseTypes).add(BaseMessage.class);
				((HashSet) registry.baseTypes).add(MessageEnvelope.class);
				((HashSet) registry.baseTypes).add(MessageHeader.class);
				((HashSet) registry.messageTypes).add(OfferRequest.class);
				((HashSet) registry.messageTypes).add(OfferResponse.class);
				((HashSet) registry.messageTypes).add(BookingRequest.class);
				((HashSet) registry.messageTypes).add(BookingResponse.class);
				((HashSet) registry.messageTypes).add(AddressRequest.class);
				((HashSet) registry.messageTypes).add(AddressResponse.class);
				((HashSet) registry.messageTypes).add(DriverRequest.class);
				((HashSet) registry.messageTypes).add(DriverResponse.class);
				((HashSet) registry.messageTypes).add(ChatRequest.class);
				((HashSet) registry.messageTypes).add(ChatResponse.class);
				((HashSet) registry.messageTypes).add(RegionRequest.class);
				((HashSet) registry.messageTypes).add(RegionResponse.class);
				((HashSet) registry.messageTypes).add(PaymentRequest.class);
				((HashSet) registry.messageTypes).add(PaymentResponse.class);
				((HashSet) registry.messageTypes).add(PingRequest.class);
				((HashSet) registry.messageTypes).add(RatingRequest.class);
				((HashSet) registry.messageTypes).add(RatingResponse.class);
				((HashSet) registry.messageTypes).add(RouteRequest.class);
				((HashSet) registry.messageTypes).add(RouteResponse.class);
				((HashSet) registry.messageTypes).add(VehicleRequest.class);
				((HashSet) registry.messageTypes).add(VehicleResponse.class);
				((HashSet) registry.messageTypes).add(FareRequest.class);
				((HashSet) registry.messageTypes).add(FareResponse.class);
				((HashSet) registry.messageTypes).add(PromoRequest.class);
				((HashSet) registry.messageTypes).add(PromoResponse.class);
				((HashSet) registry.messageTypes).add(ProfileRequest.class);
				((HashSet) registry.messageTypes).add(ProfileResponse.class);
				((HashSet) registry.messageTypes).add(SessionRequest.class);
				((HashSet) registry.messageTypes).add(SessionResponse.class);
				((HashSet) registry.messageTypes).add(LocationRequest.class);
				((HashSet) registry.messageTypes).add(LocationResponse.class);
				((HashSet) registry.messageTypes).add(EtaRequest.class);
				((HashSet) registry.messageTypes).add(EtaResponse.class);
				((HashSet) registry.messageTypes).add(ReceiptRequest.class);
				((HashSet) registry.messageTypes).add(ReceiptResponse.class);
				((HashSet) registry.messageTypes).add(CancelRequest.class);
				((HashSet) registry.messageTypes).add(CancelResponse.class);
				((HashSet) registry.messageTypes).add(SupportRequest.class);
				((HashSet) registry.messageTypes).add(SupportResponse.class);
				((HashSet) registry.messageTypes).add(DeviceRequest.class);
				((HashSet) registry.messageTypes).add(DeviceResponse.class);
				((HashSet) registry.messageTypes).add(NotificationRequest.class);
				((HashSet) registry.messageTypes).add(NotificationResponse.class);
				((HashSet) registry.messageTypes).add(WalletRequest.class);
				((HashSet) registry.messageTypes).add(WalletResponse.class);

				// converters keyed by numeric id
				((UrlManager) registry.converters).put(1473, new CoreConverters(5));
				((UrlManager) registry.converters).put(1474, new CoreConverters(6));
				((UrlManager) registry.converters).put(1475, new CoreConverters(3));
				((UrlManager) registry.converters).put(1476, new CoreConverters(4));
				((UrlManager) registry.converters).put(1477, new FieldConverters(4));
				((UrlManager) registry.converters).put(1478, new FieldConverters(5));
				((UrlManager) registry.converters).put(1479, new ValueConverters(15));
				((UrlManager) registry.converters).put(1480, new ValueConverters(16));
				((UrlManager) registry.converters).put(1481, new CoreConverters(12));
				((UrlManager) registry.converters).put(1482, new CoreConverters(13));
				((UrlManager) registry.converters).put(1483, new ListConverters(3));
				((UrlManager) registry.converters).put(1484, new ListConverters(4));
				((UrlManager) registry.converters).put(1485, new ListConverters(21));
				((UrlManager) registry.converters).put(1486, new ListConverters(22));
				((UrlManager) registry.converters).put(1487, new ValueConverters(21));
				((UrlManager) registry.converters).put(1488, new FieldConverters(2));
				((UrlManager) registry.converters).put(1489, new FieldConverters(3));
				((UrlManager) registry.converters).put(1490, new ValueConverters(13));
				((UrlManager) registry.converters).put(1491, new ValueConverters(14));
				((UrlManager) registry.converters).put(1492, new CoreConverters(10));
				((UrlManager) registry.converters).put(1493, new CoreConverters(11));
				((UrlManager) registry.converters).put(1494, new ListConverters(1));
				((UrlManager) registry.converters).put(1495, new ListConverters(2));
				((UrlManager) registry.converters).put(1496, new ListConverters(19));
				((UrlManager) registry.converters).put(1497, new ListConverters(20));
				((UrlManager) registry.converters).put(1608, new ListConverters(15));
				((UrlManager) registry.converters).put(1609, new ListConverters(16));
				((UrlManager) registry.converters).put(1610, new ListConverters(17));
				((UrlManager) registry.converters).put(1611, new ListConverters(18));
				((UrlManager) registry.converters).put(1653, new ValueConverters(19));
				((UrlManager) registry.converters).put(1654, new ValueConverters(20));
				((UrlManager) registry.converters).put(1655, new ValueConverters(17));
				((UrlManager) registry.converters).put(1656, new ValueConverters(18));
				((UrlManager) registry.converters).put(1716, new MapConverters(22));
				((UrlManager) registry.converters).put(1717, new MapConverters(23));
				((UrlManager) registry.converters).put(1718, new MapConverters(24));
				((UrlManager) registry.converters).put(1719, new MapConverters(25));
				((UrlManager) registry.converters).put(1762, new TimeConverters(4));
				((UrlManager) registry.converters).put(1763, new TimeConverters(5));
				((UrlManager) registry.converters).put(1764, new TimeConverters(6));
				((UrlManager) registry.converters).put(1765, new TimeConverters(7));
				((UrlManager) registry.converters).put(1834, new FieldConverters(19));
				((UrlManager) registry.converters).put(1835, new FieldConverters(20));
				((UrlManager) registry.converters).put(1836, new FieldConverters(21));
				((UrlManager) registry.converters).put(1837, new FieldConverters(22));

				// The registry is built from scratch in this branch, so every call with an
				// unlisted id returns a separate, fully populated registry rather than a shared
				// one.
				return registry;
			}
		}

	}
}
