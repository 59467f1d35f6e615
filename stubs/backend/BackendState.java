// Stand-in for the taxi backend (part of the local replacement server): the data it keeps (drivers
// with their profile, vehicle, tariffs and balance; offers; orders) and the rules that change it.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What the backend knows. Every change goes through a method here, under the one lock, and returns
 * the resulting records as JSON-ready maps. Times are epoch milliseconds from the given clock;
 * money is in minor units (cents) of the driver's currency.
 */
public final class BackendState {

    /** The order statuses in their forward order (the app's domain.OrderStatus names). */
    public static final List<String> FORWARD = Arrays.asList(
            "SEARCH", "ASSIGNED", "STARTED", "ARRIVED", "TRANSFERRING", "REVIEW_SUMMARY", "PAYMENT");
    public static final List<String> FINISHED = Arrays.asList("FINISHED_PAID", "FINISHED_UNPAID");
    public static final List<String> DRIVER_CANCELLATIONS = Arrays.asList(
            "CANCELLED_BY_DRIVER", "CANCELLED_NO_PASSENGER", "CANCELLED_DECIDED_NOT_TO_GO");

    /** The backend's share of each completed fare, in percent. */
    public static final int COMMISSION_PERCENT = 10;
    /** What the driver pays for cancelling an order while on the way to it, in percent of its fare. */
    public static final int CANCEL_FEE_PERCENT = 5;

    /** Clock the state reads; tests may replace it. */
    public interface Clock {
        long now();
    }

    private final Clock clock;
    /** Ids of offers, orders and transactions: never used twice in one run of the program, as a server's are not (the app keeps what it paid per order id). */
    private static final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Map<String, Object>> drivers = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> transactions = new LinkedHashMap<>();
    /** The generation of each driver's history that new entries belong to (0 until one is started: the history page asks none below 0). */
    private final Map<String, Long> generations = new LinkedHashMap<>();
    /** The codes to pay a top-up with later (Pix, Fawry), by code: {driverId, method, amount, currency, status PENDING, PAID or CLAIMED}. */
    private final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    private final List<Map<String, Object>> tariffs = new ArrayList<>();
    private final Map<String, Object> contacts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> offers = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> companies = new ArrayList<>();
    /** Each driver's times online: {went online, went offline (0 while still online)}. */
    private final Map<String, List<long[]>> onlineSpans = new LinkedHashMap<>();
    /** The restrictions of drivers' work, by driver: {reason (domain.RestrictionReason's names), until (epoch ms)}. */
    private final Map<String, Map<String, Object>> restrictions = new LinkedHashMap<>();
    /** The areas drivers may work in (message 405's workAreas). */
    public final List<Object> workAreas = new ArrayList<>(java.util.Arrays.asList("Centre", "Airport", "Harbour"));

    public BackendState(Clock clock) {
        this.clock = clock;
    }

    /** The sample driver's credential: what the driver signs in with (the README names it). */
    public static final String SAMPLE_CREDENTIAL = "alex-key-1";
    /** The credential of the sample driver registered with no company yet (driver-3). */
    public static final String NEW_DRIVER_CREDENTIAL = "cem-key-3";
    /** The credential of the sample driver whose account is blocked (driver-4). */
    public static final String BLOCKED_DRIVER_CREDENTIAL = "dan-key-4";

    /** The server's time now (epoch milliseconds), by its clock. */
    public long now() {
        return clock.now();
    }

    /** A state holding one driver ("driver-1", licence D-1234567, balance 0), the tariffs of two vehicle types and the help contacts. */
    public static BackendState withSampleData(Clock clock) {
        BackendState state = new BackendState(clock);
        state.addTariff("economy", "Economy", "CAR", "ECONOMY");
        state.addTariff("economy-night", "Economy night", "CAR", "ECONOMY");
        state.addTariff("comfort", "Comfort", "CAR", "COMFORT");
        state.addTariff("van", "Van", "VAN", "VAN");
        state.priceTariff("economy", 300, 100, 1200, 500);
        state.priceTariff("economy-night", 400, 120, 1200, 600);
        state.priceTariff("comfort", 500, 150, 1800, 800);
        state.priceTariff("van", 600, 180, 2000, 1000);
        state.addDriver("driver-1", "Alex Driver", "+10000000001", "CAR", "AB-123-C", "USD");
        state.driver("driver-1").put("license", "D-1234567");
        state.driver("driver-1").put("channels", new ArrayList<>(java.util.Arrays.asList("city", "airport")));
        state.driver("driver-1").put("fleet", Json.object("name", "City Cabs", "phone", "+10000000200"));
        state.driver("driver-1").put("documents", new ArrayList<>(java.util.Arrays.asList(
                Json.object("id", "Driving licence", "type", "TEXT", "regex", null, "value", null),
                Json.object("id", "Insurance", "type", "TEXT", "regex", null, "value", null))));
        state.addDriver("driver-2", "Bea Driver", "+10000000002", "CAR", "CD-456-E", "USD");
        state.setTopUpMethods("driver-1", "BY_CARD", "BY_MTN");
        state.setCredential("driver-1", SAMPLE_CREDENTIAL);
        state.setCredential("driver-2", "bea-key-2");
        state.addCompany("taxi-nord", "TN", "Taxi Nord");
        state.addCompany("city-cabs", "CC", "City Cabs");
        state.setCompany("driver-1", "taxi-nord");
        state.setCompany("driver-2", "taxi-nord");
        state.addDriver("driver-3", "Cem Driver", "+12000000003", "CAR", "EF-789-G", "USD");
        state.setCredential("driver-3", NEW_DRIVER_CREDENTIAL);
        state.addDriver("driver-4", "Dan Driver", "+12000000004", "CAR", "GH-012-I", "USD");
        state.setCredential("driver-4", BLOCKED_DRIVER_CREDENTIAL);
        state.setCompany("driver-4", "taxi-nord");
        state.setAccountStatus("driver-4", "BLOCKED");
        state.setContacts("+10000000100", "+10000000112", "help@backend.test");
        return state;
    }

    /** A tariff (model.Tariff form): vehicleType is a model.VehicleType name. */
    public synchronized void addTariff(String id, String name, String vehicleType, String tariffType) {
        tariffs.add(Json.object("id", id, "name", name, "vehicleType", vehicleType, "tariffType", tariffType));
    }

    /** Sets the tariff's prices in minor units (app.ride.Tariff form): the base price, per km, per hour and the minimum. */
    public synchronized void priceTariff(String id, long basePrice, long mileagePrice, long hourlyPrice, long minimumAmount) {
        for (Map<String, Object> tariff : tariffs) {
            if (id.equals(tariff.get("id"))) {
                tariff.put("prices", Json.object("basePrice", basePrice, "mileagePrice", mileagePrice, "hourlyPrice", hourlyPrice,
                        "minimumAmount", minimumAmount));
            }
        }
    }

    /** Sets how the tariff's prices meter the trip (app.ride.MeteringMode name; TIME_HOURLY bills the time in whole hours) and their maximum (minor units). */
    @SuppressWarnings("unchecked")
    public synchronized void setMetering(String id, String meteringMode, long maximumAmount) {
        for (Map<String, Object> tariff : tariffs) {
            if (id.equals(tariff.get("id")) && tariff.get("prices") != null) {
                ((Map<String, Object>) tariff.get("prices")).put("meteringMode", meteringMode);
                ((Map<String, Object>) tariff.get("prices")).put("maximumAmount", maximumAmount);
            }
        }
    }

    /**
     * Adds an additional charge to the tariff's prices (app.domain.ChargeRule form): its kind (ADDITIONAL_ON_TOP,
     * TRANSACTIONAL), the note shown with it, and a fixed amount (minor units) plus a percent of the fare, for the
     * payment method (a model.PaymentMethod name) or any method when null.
     */
    @SuppressWarnings("unchecked")
    public synchronized void addCharge(String id, String kind, String note, long fixedAmount, double percent, String paymentMethod) {
        for (Map<String, Object> tariff : tariffs) {
            if (id.equals(tariff.get("id")) && tariff.get("prices") != null) {
                Map<String, Object> prices = (Map<String, Object>) tariff.get("prices");
                List<Object> charges = (List<Object>) prices.computeIfAbsent("additionalCharges", key -> new ArrayList<Object>());
                List<Object> items = new ArrayList<>();
                items.add(Json.object("fixedAmount", fixedAmount, "percent", percent, "paymentMethod", paymentMethod));
                charges.add(Json.object("kind", kind, "note", note, "items", items));
            }
        }
    }

    /** Sets the tariff's payment terms: the methods its passengers pay by (paymentMethods, model.PaymentMethod names) and whether the driver confirms the cost at the trip's end (costConfirmationMode: DISABLED, CONFIRM, CONFIRM_OR_CHANGE). */
    public synchronized void setPaymentTerms(String id, List<String> paymentMethods, String costConfirmationMode) {
        setPaymentTerms(id, paymentMethods, costConfirmationMode, false, false);
    }

    /** The same, whether the driver may enter the cost by hand (the total, or an extra cost to confirm) and give change for cash. */
    public synchronized void setPaymentTerms(String id, List<String> paymentMethods, String costConfirmationMode, boolean manualCost, boolean giveChange) {
        for (Map<String, Object> tariff : tariffs) {
            if (id.equals(tariff.get("id"))) {
                tariff.put("paymentMethods", new ArrayList<Object>(paymentMethods));
                tariff.put("costConfirmationMode", costConfirmationMode);
                tariff.put("manualCostEnabled", manualCost);
                tariff.put("giveChangeEnabled", giveChange);
            }
        }
    }

    /** Sets the tariff's passenger discount, kept with its payment terms: percent of the total, capped by max (minor units; null: no cap). */
    public synchronized void setDiscount(String id, long percent, Long max) {
        for (Map<String, Object> tariff : tariffs) {
            if (id.equals(tariff.get("id"))) {
                tariff.put("discountPercent", percent);
                tariff.put("discountMax", max);
            }
        }
    }

    /** Sets whether the tariff's orders are priced by the server (auto price): it goes with the order taken (reply 21 autoPrice). */
    public synchronized void setAutoPrice(String id, boolean autoPrice) {
        for (Map<String, Object> tariff : tariffs) {
            if (id.equals(tariff.get("id"))) {
                tariff.put("autoPrice", autoPrice);
            }
        }
    }

    /** The prices of the tariff of that id; null when it has none or there is no such tariff. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> tariffPrices(String id) {
        for (Map<String, Object> tariff : tariffs) {
            if (tariff.get("id").equals(id) && tariff.get("prices") != null) {
                return copy((Map<String, Object>) tariff.get("prices"));
            }
        }
        return null;
    }

    /** The contacts (model.ContactEvent form). */
    public synchronized void setContacts(String supportPhone, String emergencyPhone, String email) {
        contacts.put("supportPhone", supportPhone);
        contacts.put("emergencyPhone", emergencyPhone);
        contacts.put("email", email);
    }

    public synchronized Map<String, Object> addDriver(String id, String name, String phone, String vehicleType,
            String plate, String currency) {
        Map<String, Object> driver = Json.object(
                "id", id, "name", name, "phone", phone, "rating", 5.0,
                "vehicle", Json.object("vehicleType", vehicleType, "plate", plate),
                "currency", currency, "selectedTariffs", new ArrayList<>(), "location", null, "online", false,
                "license", null, "imageId", null, "vehicleImageRequired", false,
                "topUpMethods", new ArrayList<>(), "cards", new ArrayList<>(), "accounts", Json.object("BY_MTN", phone),
                "sosPhone", null, "fleet", Json.object("name", null, "phone", null), "credit", true);
        drivers.put(id, driver);
        transactions.put(id, new ArrayList<>());
        // A new driver works every tariff of their vehicle type.
        setSelectedTariffs(id, tariffIdsFor(vehicleType));
        return copy(driver);
    }

    private List<Object> tariffIdsFor(String vehicleType) {
        ArrayList<Object> ids = new ArrayList<>();
        for (Map<String, Object> tariff : tariffs) {
            if (vehicleType.equals(tariff.get("vehicleType"))) {
                ids.add(tariff.get("id"));
            }
        }
        return ids;
    }

    private Map<String, Object> driver(String driverId) {
        Map<String, Object> driver = drivers.get(driverId);
        if (driver == null) {
            throw new BackendException("unknown_driver", "No driver " + driverId);
        }
        return driver;
    }

    /** The driver's profile (without location). */
    public synchronized Map<String, Object> profile(String driverId) {
        Map<String, Object> profile = copy(driver(driverId));
        profile.remove("location");
        return profile;
    }

    /**
     * Keeps the driver's edited name, licence, photo, vehicle (its type stays) and work profile when sent; a blank licence
     * is refused once one is kept. Returns the profile.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> updateProfile(String driverId, Map<String, Object> info) {
        Map<String, Object> driver = driver(driverId);
        Object license = info == null ? null : info.get("license");
        // A driver with no licence kept yet may save the rest (the work profile); a kept licence can't be blanked.
        if (info == null || (!(license instanceof String) || ((String) license).trim().isEmpty()) && driver.get("license") != null) {
            throw new BackendException("license_required", "A driver's licence number is required");
        }
        driver.put("name", info.get("name"));
        driver.put("license", license);
        driver.put("imageId", info.get("imageId"));
        if (info.get("phone") != null) {
            driver.put("phone", info.get("phone"));
        }
        driver.put("email", info.get("email"));
        driver.put("sosPhone", info.get("sosPhone"));
        if (info.get("workProfile") != null) {
            driver.put("workProfile", info.get("workProfile"));
        }
        Map<String, Object> vehicle = (Map<String, Object>) info.get("vehicle");
        if (vehicle != null) {
            Map<String, Object> kept = (Map<String, Object>) driver.get("vehicle");
            for (String field : Arrays.asList("model", "color", "plate", "label", "passengers", "year", "imageId")) {
                kept.put(field, vehicle.get(field));
            }
        }
        return profile(driverId);
    }

    /** The driver's profile documents (app.model.Request2 form: id, type, regex, value; the id, the key the profile keys them by, is their only name), none for most drivers. */
    @SuppressWarnings("unchecked")
    public synchronized List<Object> documents(String driverId) {
        List<Object> list = new ArrayList<>();
        for (Object document : (List<Object>) driver(driverId).getOrDefault("documents", new ArrayList<>())) {
            list.add(copy((Map<String, Object>) document));
        }
        return list;
    }

    /** Keeps the value (an image's data URL, or null to clear it) of the driver's document of that id; an unknown id is refused. */
    @SuppressWarnings("unchecked")
    public synchronized List<Object> setDocument(String driverId, String id, Object value) {
        for (Object document : (List<Object>) driver(driverId).getOrDefault("documents", new ArrayList<>())) {
            if (((Map<String, Object>) document).get("id").equals(id)) {
                ((Map<String, Object>) document).put("value", value);
                return documents(driverId);
            }
        }
        throw new BackendException("unknown_document", "No document " + id);
    }

    /** A company drivers register with (app.companies.CompanyItem form). */
    public synchronized void addCompany(String id, String code, String name) {
        companies.add(Json.object("id", id, "code", code, "name", name));
    }

    /** Drivers may register with no company (the app then shows its "no companies" notice). */
    public synchronized void clearCompanies() {
        companies.clear();
    }

    /** The companies drivers may register with. */
    public synchronized List<Object> companies() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> company : companies) {
            list.add(copy(company));
        }
        return list;
    }

    /** Registers the driver with the company (its id or its code); an unknown company is refused. */
    public synchronized void setCompany(String driverId, String company) {
        for (Map<String, Object> known : companies) {
            if (known.get("id").equals(company) || known.get("code").equals(company)) {
                String companyId = (String) known.get("id");
                driver(driverId).put("company", companyId);
                return;
            }
        }
        throw new BackendException("unknown_company", "No company " + company);
    }

    /** The company the driver is registered with, or null while there is none (the driver may not sign in then). */
    public synchronized String companyOf(String driverId) {
        return (String) driver(driverId).get("company");
    }

    /** The driver's account status: null while the account is let in, else BLOCKED or PENDING (refused at login with it). */
    public synchronized void setAccountStatus(String driverId, String status) {
        driver(driverId).put("accountStatus", status);
    }

    public synchronized String accountStatus(String driverId) {
        return (String) driver(driverId).get("accountStatus");
    }

    /** The credential the driver signs in with. */
    public synchronized void setCredential(String driverId, String credential) {
        driver(driverId).put("credential", credential);
    }

    /** The driver who signs in with the credential, or null when none does. */
    public synchronized String driverFor(String credential) {
        for (Map<String, Object> driver : drivers.values()) {
            if (credential != null && credential.equals(driver.get("credential"))) {
                return (String) driver.get("id");
            }
        }
        return null;
    }

    /** The page the driver's app opens on (views.ViewState names): the active order's step, else MAIN. */
    public synchronized String pageState(String driverId) {
        Map<String, Object> order = activeOrder(driverId);
        String status = order == null ? "SEARCH" : (String) order.get("status");
        return "SEARCH".equals(status) ? "MAIN" : FORWARD.indexOf(status) >= FORWARD.indexOf("REVIEW_SUMMARY") ? "PAYMENT" : "ON_THE_WAY";
    }

    /** The working radius's limits (metres): the radius a driver sets moves by step between min and max. */
    public final Map<String, Object> workingRadiusLimits = Json.object("min", 500L, "max", 20000L, "step", 500L);

    /** The driver's working radius (metres, null while not set) with its limits. */
    public synchronized Map<String, Object> workingRadius(String driverId) {
        Map<String, Object> radius = copy(workingRadiusLimits);
        radius.put("radius", driver(driverId).get("workingRadius"));
        return radius;
    }

    /** Keeps the driver's working radius; one outside the limits is refused. */
    public synchronized Map<String, Object> setWorkingRadius(String driverId, long radius) {
        if (radius < ((Number) workingRadiusLimits.get("min")).longValue() || radius > ((Number) workingRadiusLimits.get("max")).longValue()) {
            throw new BackendException("bad_radius", "The working radius must be within its limits");
        }
        driver(driverId).put("workingRadius", radius);
        return workingRadius(driverId);
    }

    /** Restricts the driver's work until then (the dispatcher's cooldown, e.g. TOO_MANY_CANCELLATIONS; tests set it). */
    public synchronized void setRestriction(String driverId, String reason, long until) {
        restrictions.put(driverId, Json.object("reason", reason, "until", until));
    }

    /** The driver's restriction while it lasts (by the clock), else null. */
    public synchronized Map<String, Object> restriction(String driverId) {
        Map<String, Object> restriction = restrictions.get(driverId);
        return restriction != null && ((Number) restriction.get("until")).longValue() > clock.now() ? restriction : null;
    }

    /** The driver asks to be paid out amount (minor units) of the balance: the payout's id; it is open until paid. */
    @SuppressWarnings("unchecked")
    public synchronized String requestPayout(String driverId, long amount) {
        String payoutId = "payout-" + ids.incrementAndGet();
        ((Map<String, Object>) driver(driverId).computeIfAbsent("payouts", key -> new LinkedHashMap<>())).put(payoutId, amount);
        return payoutId;
    }

    /** The ids of the driver's payouts not paid yet. */
    @SuppressWarnings("unchecked")
    public synchronized List<String> openPayouts(String driverId) {
        return new ArrayList<>(((Map<String, Object>) driver(driverId).getOrDefault("payouts", Map.of())).keySet());
    }

    /** Pays an open payout out: its amount leaves the driver's balance (a PAYOUT transaction). */
    @SuppressWarnings("unchecked")
    public synchronized void payOut(String driverId, String payoutId) {
        Object amount = ((Map<String, Object>) driver(driverId).getOrDefault("payouts", new LinkedHashMap<>())).remove(payoutId);
        if (amount == null) {
            throw new BackendException("unknown_payout", "No open payout " + payoutId + " of driver " + driverId);
        }
        addTransaction(driverId, "PAYOUT", -((Number) amount).longValue(), null);
    }

    /** Whether the driver's Stripe account for payouts is connected (its onboarding at Stripe done); none is at first. */
    public synchronized boolean stripeConnected(String driverId) {
        return Boolean.TRUE.equals(driver(driverId).get("stripeConnected"));
    }

    /** Whether the driver works on credit (a balance topped up and paid out; the side menu's credit item): yes at first. */
    public synchronized void setCredit(String driverId, boolean credit) {
        driver(driverId).put("credit", credit);
    }

    public synchronized void setStripeConnected(String driverId, boolean connected) {
        driver(driverId).put("stripeConnected", connected);
    }

    public synchronized void setOnline(String driverId, boolean online) {
        boolean was = Boolean.TRUE.equals(driver(driverId).put("online", online));
        List<long[]> spans = onlineSpans.computeIfAbsent(driverId, id -> new ArrayList<>());
        if (online && !was) {
            spans.add(new long[] {clock.now(), 0L});
        } else if (!online && was && !spans.isEmpty()) {
            spans.get(spans.size() - 1)[1] = clock.now();
        }
    }

    /**
     * The driver's figures of today (since midnight UTC by the clock): the rating as a share of the
     * best (5), the fares of the orders finished today, the balance, and the time online today (whole
     * hours and milliseconds).
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> stats(String driverId) {
        Map<String, Object> driver = driver(driverId);
        long now = clock.now();
        long dayStart = now - Math.floorMod(now, 86_400_000L);
        long earnings = 0;
        for (Map<String, Object> order : orders.values()) {
            List<Map<String, Object>> history = (List<Map<String, Object>>) order.get("history");
            if (driverId.equals(order.get("driverId")) && FINISHED.contains(order.get("status"))
                    && ((Number) history.get(history.size() - 1).get("time")).longValue() >= dayStart) {
                earnings += ((Number) order.get("fare")).longValue();
            }
        }
        long online = 0;
        for (long[] span : onlineSpans.getOrDefault(driverId, Collections.emptyList())) {
            online += Math.max(0L, (span[1] == 0L ? now : span[1]) - Math.max(span[0], dayStart));
        }
        return Json.object("rating", ((Number) driver.get("rating")).doubleValue() / 5, "earnings", earnings,
                "balance", balance(driverId), "currency", driver.get("currency"), "hours", online / 3_600_000L, "onlineMillis", online);
    }

    /**
     * The driver levels: each one's bonus (minor units, for so many trips), rate, day and night fare
     * ranges and what reaching it takes (rating out of 5, trips finished, hours online, at most so many
     * cancellations in hundredths of a percent); level 1 takes nothing.
     */
    public static final List<Map<String, Object>> LEVELS = Arrays.asList(Json.object("number", 1),
            Json.object("number", 2, "bonus", 500, "bonusTrips", 10, "rate", 5, "day", Json.object("from", 300, "to", 900),
                    "rating", 4.5, "trips", 10, "hours", 5, "cancellation", 2000),
            Json.object("number", 3, "bonus", 2000, "bonusTrips", 50, "rate", 10, "day", Json.object("from", 300, "to", 1200),
                    "night", Json.object("from", 400, "to", 1500), "rating", 4.8, "trips", 50, "hours", 40, "cancellation", 1000));
    /** Each driver's level as last answered and since when: {level, time}. */
    private final Map<String, long[]> levelSince = new LinkedHashMap<>();

    /**
     * The driver's levels and figures (request `levels`): the rating, the trips finished, the whole
     * hours online and the driver's cancellations in hundredths of a percent of the orders they ended. The current
     * level is the last one up the ladder whose requirements the figures meet, since it was first so.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> levels(String driverId) {
        int trips = 0, cancelled = 0;
        for (Map<String, Object> order : orders.values()) {
            if (driverId.equals(order.get("driverId"))) {
                trips += FINISHED.contains(order.get("status")) ? 1 : 0;
                cancelled += DRIVER_CANCELLATIONS.contains(order.get("status")) ? 1 : 0;
            }
        }
        long online = 0;
        for (long[] span : onlineSpans.getOrDefault(driverId, Collections.emptyList())) {
            online += (span[1] == 0L ? clock.now() : span[1]) - span[0];
        }
        long hours = online / 3_600_000L;
        double rating = ((Number) driver(driverId).get("rating")).doubleValue();
        double cancellations = trips + cancelled == 0 ? 0 : 10000.0 * cancelled / (trips + cancelled);
        long current = 0;
        for (Map<String, Object> level : LEVELS) {
            if (rating < ((Number) level.getOrDefault("rating", 0)).doubleValue() || trips < ((Number) level.getOrDefault("trips", 0)).intValue()
                    || hours < ((Number) level.getOrDefault("hours", 0)).longValue()
                    || cancellations > ((Number) level.getOrDefault("cancellation", 10000)).doubleValue()) {
                break;
            }
            current = ((Number) level.get("number")).longValue();
        }
        long[] since = levelSince.get(driverId);
        if (since == null || since[0] != current) {
            levelSince.put(driverId, since = new long[] {current, clock.now()});
        }
        return Json.object("levels", copyAll(LEVELS), "currentLevel", current, "since", since[1], "rating", rating, "trips", trips,
                "hours", hours, "cancellationRate", cancellations, "currency", driver(driverId).get("currency"));
    }

    /**
     * The demand heat map the driver sees: the pickups of the offers open to them, counted by cells of
     * 0.01 degrees; each cell with one is a zone {outline (its four corners), intensity: 10 an offer}.
     */
    public synchronized List<Object> heatmap(String driverId) {
        Map<List<Long>, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> offer : openOffers(driverId)) {
            Map<?, ?> pickup = (Map<?, ?>) offer.get("pickup");
            counts.merge(Arrays.asList((long) Math.floor(((Number) pickup.get("latitude")).doubleValue() * 100),
                    (long) Math.floor(((Number) pickup.get("longitude")).doubleValue() * 100)), 1, Integer::sum);
        }
        List<Object> zones = new ArrayList<>();
        counts.forEach((cell, count) -> {
            double lat = cell.get(0) / 100d;
            double lon = cell.get(1) / 100d;
            zones.add(Json.object("outline", Arrays.asList(Json.object("lat", lat, "lon", lon), Json.object("lat", lat, "lon", lon + 0.01),
                    Json.object("lat", lat + 0.01, "lon", lon + 0.01), Json.object("lat", lat + 0.01, "lon", lon)), "intensity", 10 * count));
        });
        return zones;
    }

    /** The other drivers online with a known position: {id, status (BUSY while on an order, else ONLINE), lat, lon}. */
    @SuppressWarnings("unchecked")
    public synchronized List<Object> driversAround(String driverId) {
        List<Object> around = new ArrayList<>();
        for (Map<String, Object> driver : drivers.values()) {
            Map<String, Object> location = (Map<String, Object>) driver.get("location");
            if (!driver.get("id").equals(driverId) && Boolean.TRUE.equals(driver.get("online")) && location != null) {
                around.add(Json.object("id", driver.get("id"), "status", activeOrder((String) driver.get("id")) != null ? "BUSY" : "ONLINE",
                        "lat", location.get("lat"), "lon", location.get("lon")));
            }
        }
        return around;
    }

    public synchronized List<Map<String, Object>> tariffs() {
        return copyAll(tariffs);
    }

    public synchronized Map<String, Object> contacts() {
        return copy(contacts);
    }

    /** The contact numbers (support, then emergency) that are set, from offset, at most limit of them. */
    public synchronized List<Object> contactNumbers(int offset, int limit) {
        List<Object> numbers = new ArrayList<>();
        for (String key : new String[] {"supportPhone", "emergencyPhone"}) {
            if (contacts.get(key) != null) {
                numbers.add(contacts.get(key));
            }
        }
        return new ArrayList<>(numbers.subList(Math.min(offset, numbers.size()), Math.min(offset + limit, numbers.size())));
    }

    /**
     * Sets the tariffs the driver works; only known tariffs of the driver's vehicle type are kept.
     * Returns the ids kept.
     */
    @SuppressWarnings("unchecked")
    public synchronized List<Object> setSelectedTariffs(String driverId, List<Object> tariffIds) {
        Map<String, Object> driver = driver(driverId);
        String vehicleType = (String) ((Map<String, Object>) driver.get("vehicle")).get("vehicleType");
        List<Object> allowed = tariffIdsFor(vehicleType);
        ArrayList<Object> kept = new ArrayList<>();
        for (Object id : tariffIds) {
            if (allowed.contains(id) && !kept.contains(id)) {
                kept.add(id);
            }
        }
        driver.put("selectedTariffs", kept);
        return new ArrayList<>(kept);
    }

    /**
     * Stores the driver's position when it is later than the one stored; returns whether it was
     * stored.
     */
    @SuppressWarnings("unchecked")
    public synchronized boolean updateLocation(String driverId, double lat, double lon, long timestamp) {
        Map<String, Object> driver = driver(driverId);
        Map<String, Object> last = (Map<String, Object>) driver.get("location");
        if (last != null && ((Number) last.get("timestamp")).longValue() >= timestamp) {
            return false;
        }
        driver.put("location", Json.object("lat", lat, "lon", lon, "timestamp", timestamp));
        // The taximeter of the driver's order with the passenger on board counts the distance between fixes.
        for (Map<String, Object> order : orders.values()) {
            if (last != null && driverId.equals(order.get("driverId")) && "TRANSFERRING".equals(order.get("status"))) {
                double metres = metres(((Number) last.get("lat")).doubleValue(), ((Number) last.get("lon")).doubleValue(), lat, lon);
                order.put("meteredMeters", ((Number) order.getOrDefault("meteredMeters", 0d)).doubleValue() + metres);
            }
        }
        return true;
    }

    /** The great-circle distance between two points, in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000d * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The taximeter's reading of the driver's order since the passenger got on board (TRANSFERRING):
     * {distanceMeters, durationMillis}, up to its end; null before.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> meterReading(String driverId, String orderId) {
        Map<String, Object> order = orderOf(driverId, orderId);
        Long from = null;
        Long to = null;
        for (Object entry : (List<Object>) order.get("history")) {
            Map<String, Object> change = (Map<String, Object>) entry;
            if ("TRANSFERRING".equals(change.get("status"))) {
                from = ((Number) change.get("time")).longValue();
            } else if (from != null && to == null) {
                to = ((Number) change.get("time")).longValue();
            }
        }
        if (from == null) {
            return null;
        }
        return Json.object("distanceMeters", ((Number) order.getOrDefault("meteredMeters", 0d)).doubleValue(),
                "durationMillis", (to != null ? to : clock.now()) - from);
    }

    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> location(String driverId) {
        Map<String, Object> location = (Map<String, Object>) driver(driverId).get("location");
        return location != null ? copy(location) : null;
    }

    /** The driver's balance: the amount after the latest transaction, 0 before any. */
    public synchronized long balance(String driverId) {
        List<Map<String, Object>> list = transactionList(driverId);
        return list.isEmpty() ? 0L : ((Number) list.get(list.size() - 1).get("amount")).longValue();
    }

    private List<Map<String, Object>> transactionList(String driverId) {
        driver(driverId);
        return transactions.get(driverId);
    }

    /** The driver's transactions, newest first. */
    public synchronized List<Map<String, Object>> transactions(String driverId) {
        List<Map<String, Object>> list = copyAll(transactionList(driverId));
        Collections.reverse(list);
        return list;
    }

    /** The driver's transactions of one generation (the current one when null), newest first. */
    public synchronized List<Map<String, Object>> transactions(String driverId, Long generation) {
        long wanted = generation != null ? generation : generations.getOrDefault(driverId, 0L);
        List<Map<String, Object>> list = transactions(driverId);
        list.removeIf(transaction -> ((Number) transaction.get("generation")).longValue() != wanted);
        return list;
    }

    /** Starts the next generation of the driver's history: entries booked from now on belong to it. */
    public synchronized void startGeneration(String driverId) {
        driver(driverId);
        generations.put(driverId, generations.getOrDefault(driverId, 0L) + 1);
    }

    /** Books a change of the driver's balance; the transaction records the balance after it. */
    public synchronized Map<String, Object> addTransaction(String driverId, String kind, long delta, String orderId) {
        Map<String, Object> driver = driver(driverId);
        List<Map<String, Object>> list = transactionList(driverId);
        long generation = generations.getOrDefault(driverId, 0L);
        Map<String, Object> transaction = Json.object(
                "id", "tx-" + ids.incrementAndGet(), "generation", generation, "timestamp", clock.now(),
                "kind", kind, "delta", delta, "amount", balance(driverId) + delta,
                "currency", driver.get("currency"), "orderId", orderId);
        list.add(transaction);
        return copy(transaction);
    }

    /** Offers a ride to the drivers: open until accepted, declined by all, or ttl has passed. */
    public synchronized Map<String, Object> createOffer(Map<String, Object> pickup, Map<String, Object> dropoff,
            long fare, String currency, String tariffId, long ttlMillis) {
        return createOffer(pickup, dropoff, fare, currency, tariffId, ttlMillis, false);
    }

    /** An offer, instant (to be answered at once) or a pre-order. */
    public synchronized Map<String, Object> createOffer(Map<String, Object> pickup, Map<String, Object> dropoff,
            long fare, String currency, String tariffId, long ttlMillis, boolean instant) {
        String id = "offer-" + ids.incrementAndGet();
        long now = clock.now();
        Map<String, Object> offer = Json.object(
                "id", id, "pickup", pickup, "dropoff", dropoff, "fare", fare, "currency", currency,
                "tariffId", tariffId, "createdAt", now, "expiresAt", now + ttlMillis, "status", "OPEN",
                "declinedBy", new ArrayList<>(), "passengerPhone", String.format("+1555%07d", ids.get()), "instant", instant);
        offers.put(id, offer);
        return copy(offer);
    }

    /** Makes the offer a pre-order for a later time (epoch ms): taken, its order stays ASSIGNED, a future order, until then. */
    public synchronized void scheduleOffer(String offerId, long at) {
        offers.get(offerId).put("scheduledAt", at);
    }

    /** The offers the driver may answer now: open, not expired, not declined by them, of a tariff they work. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> openOffers(String driverId) {
        List<Object> selected = (List<Object>) driver(driverId).get("selectedTariffs");
        ArrayList<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> offer : offers.values()) {
            expire(offer);
            if ("OPEN".equals(offer.get("status"))
                    && !((List<Object>) offer.get("declinedBy")).contains(driverId)
                    && (offer.get("tariffId") == null || selected.contains(offer.get("tariffId")))) {
                open.add(copy(offer));
            }
        }
        return open;
    }

    /** The dispatcher withdraws an open offer: it is WITHDRAWN and no driver may take it. */
    public synchronized void withdrawOffer(String offerId) {
        Map<String, Object> offer = offers.get(offerId);
        if (offer != null) {
            expire(offer);
        }
        if (offer == null || !"OPEN".equals(offer.get("status"))) {
            throw new BackendException("offer_not_open", "Offer " + offerId + " cannot be withdrawn");
        }
        offer.put("status", "WITHDRAWN");
    }

    private void expire(Map<String, Object> offer) {
        if ("OPEN".equals(offer.get("status")) && ((Number) offer.get("expiresAt")).longValue() <= clock.now()) {
            offer.put("status", "EXPIRED");
        }
    }

    /**
     * The driver's answer to an offer. Accepting an open offer makes it the driver's order, assigned
     * and the driver on the way (status STARTED), returned; declining returns null. A taken, expired or unknown offer is an error.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> answerOffer(String driverId, String offerId, boolean accept) {
        return answerOffer(driverId, offerId, accept, null);
    }

    /** The same, with the driver's ETA to the pickup (kept on the order; null: none given). */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> answerOffer(String driverId, String offerId, boolean accept, Object eta) {
        driver(driverId);
        Map<String, Object> offer = offers.get(offerId);
        if (offer == null) {
            throw new BackendException("unknown_offer", "No offer " + offerId);
        }
        expire(offer);
        if (!"OPEN".equals(offer.get("status"))) {
            throw new BackendException("offer_not_open", "Offer " + offerId + " is " + offer.get("status"));
        }
        if (!accept) {
            ((List<Object>) offer.get("declinedBy")).add(driverId);
            return null;
        }
        // A driver on the last leg of an order (TRANSFERRING) may take one more: it is linked to that order
        // (ASSIGNED) and starts when that order finishes.
        // A pre-order for a later time is taken whatever the driver does now.
        boolean future = isFuture(offer);
        Map<String, Object> active = future ? null : activeOrder(driverId);
        if (active != null && (!"TRANSFERRING".equals(active.get("status")) || linkedOrder((String) active.get("id")) != null)) {
            throw new BackendException("busy", "Driver " + driverId + " already has an active order");
        }
        offer.put("status", "ACCEPTED");
        offer.put("driverId", driverId);
        String orderId = "order-" + ids.incrementAndGet();
        long now = clock.now();
        ArrayList<Object> history = new ArrayList<>();
        history.add(Json.object("status", "SEARCH", "time", offer.get("createdAt")));
        history.add(Json.object("status", "ASSIGNED", "time", now));
        if (active == null && !future) {
            history.add(Json.object("status", "STARTED", "time", now));
        }
        Map<String, Object> order = Json.object(
                "id", orderId, "offerId", offerId, "driverId", driverId, "status", active == null && !future ? "STARTED" : "ASSIGNED",
                "scheduledAt", offer.get("scheduledAt"),
                "linkedTo", active != null ? active.get("id") : null,
                "pickup", offer.get("pickup"), "dropoff", offer.get("dropoff"), "fare", offer.get("fare"),
                "currency", offer.get("currency"), "createdAt", now, "history", history, "eta", eta,
                "phone", offer.get("passengerPhone"));
        for (Map<String, Object> tariff : tariffs) {
            if (tariff.get("id").equals(offer.get("tariffId"))) {
                order.put("paymentMethods", tariff.get("paymentMethods"));
                order.put("costConfirmationMode", tariff.get("costConfirmationMode"));
                order.put("manualCostEnabled", tariff.get("manualCostEnabled"));
                order.put("giveChangeEnabled", tariff.get("giveChangeEnabled"));
                order.put("discountPercent", tariff.get("discountPercent"));
                order.put("discountMax", tariff.get("discountMax"));
                order.put("autoPrice", tariff.get("autoPrice"));
            }
        }
        orders.put(orderId, order);
        return copy(order);
    }

    /** The driver's order of that id (a copy). */
    public synchronized Map<String, Object> order(String driverId, String orderId) {
        return copy(orderOf(driverId, orderId));
    }

    /** Keeps the address a status change named (611 resolver; none: nothing) with the order's latest status in its history. */
    @SuppressWarnings("unchecked")
    public synchronized void keepAddress(String driverId, String orderId, Object address) {
        List<Map<String, Object>> history = (List<Map<String, Object>>) orderOf(driverId, orderId).get("history");
        if (address != null && !history.isEmpty()) {
            history.get(history.size() - 1).put("address", address);
        }
    }

    private Map<String, Object> orderOf(String driverId, String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null || !driverId.equals(order.get("driverId"))) {
            throw new BackendException("unknown_order", "No order " + orderId + " of driver " + driverId);
        }
        return order;
    }

    /** Keeps what the app reports of the driver's order: its marks (events) and its statistics (params). */
    @SuppressWarnings("unchecked")
    public synchronized void addOrderReport(String driverId, String orderId, String key, Object value) {
        Map<String, Object> order = orderOf(driverId, orderId);
        if ("events".equals(key)) {
            ((List<Object>) order.computeIfAbsent(key, k -> new ArrayList<>())).add(value);
        } else {
            order.put(key, value);
        }
    }

    /** The driver goes on to the order linked to that one, once that one is finished or cancelled. */
    @SuppressWarnings("unchecked")
    private void startLinked(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        for (Map<String, Object> linked : orders.values()) {
            if (orderId.equals(linked.get("linkedTo")) && "ASSIGNED".equals(linked.get("status")) && !FORWARD.contains((String) order.get("status"))) {
                linked.put("status", "STARTED");
                ((List<Object>) linked.get("history")).add(Json.object("status", "STARTED", "time", clock.now()));
            }
        }
    }

    /** The order linked to that one (taken on its last leg), or null. */
    public synchronized Map<String, Object> linkedOrder(String orderId) {
        for (Map<String, Object> order : orders.values()) {
            if (orderId.equals(order.get("linkedTo"))) {
                return copy(order);
            }
        }
        return null;
    }

    /** An offer or order for a time still to come. */
    private boolean isFuture(Map<String, Object> job) {
        return job.get("scheduledAt") != null && ((Number) job.get("scheduledAt")).longValue() > clock.now();
    }

    /** The driver's order that is neither finished nor cancelled (a pre-order once its time has come), or null. */
    public synchronized Map<String, Object> activeOrder(String driverId) {
        for (Map<String, Object> order : orders.values()) {
            if (driverId.equals(order.get("driverId")) && FORWARD.contains((String) order.get("status")) && !isFuture(order)) {
                return copy(order);
            }
        }
        return null;
    }

    /**
     * The pre-orders whose time has come by the clock: each taken pre-order still ASSIGNED (not linked
     * to another order) starts, its driver on the way (STARTED), when the driver has no other order
     * under way; returned (copies).
     */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> startDuePreorders() {
        ArrayList<Map<String, Object>> started = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if ("ASSIGNED".equals(order.get("status")) && order.get("scheduledAt") != null && order.get("linkedTo") == null
                    && !isFuture(order) && busyWith((String) order.get("driverId")) == null) {
                order.put("status", "STARTED");
                ((List<Object>) order.get("history")).add(Json.object("status", "STARTED", "time", clock.now()));
                started.add(copy(order));
            }
        }
        return started;
    }

    /** The driver's order past ASSIGNED and not finished or cancelled, or null. */
    private Map<String, Object> busyWith(String driverId) {
        for (Map<String, Object> order : orders.values()) {
            if (driverId.equals(order.get("driverId")) && FORWARD.indexOf((String) order.get("status")) > FORWARD.indexOf("ASSIGNED")) {
                return order;
            }
        }
        return null;
    }

    /** The driver's orders, oldest first. */
    public synchronized List<Map<String, Object>> orders(String driverId) {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (driverId.equals(order.get("driverId"))) {
                list.add(copy(order));
            }
        }
        return list;
    }

    /**
     * Moves the driver's order to a new status: forward along FORWARD (steps may be skipped), to a
     * finished status from ARRIVED on, or to a driver's cancellation before it is finished. A
     * finished order books its fare and the commission on the driver's balance. Returns the order.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> updateOrderStatus(String driverId, String orderId, String status) {
        Map<String, Object> order = orderOf(driverId, orderId);
        String current = (String) order.get("status");
        int from = FORWARD.indexOf(current);
        if (from < 0) {
            throw new BackendException("order_closed", "Order " + orderId + " is already " + current);
        }
        boolean allowed;
        if (FORWARD.contains(status)) {
            allowed = FORWARD.indexOf(status) > from;
        } else if (FINISHED.contains(status)) {
            allowed = from >= FORWARD.indexOf("ARRIVED");
        } else {
            allowed = DRIVER_CANCELLATIONS.contains(status);
        }
        if (!allowed) {
            throw new BackendException("bad_status", "Order " + orderId + " cannot go from " + current + " to " + status);
        }
        order.put("status", status);
        ((List<Object>) order.get("history")).add(Json.object("status", status, "time", clock.now()));
        if (FINISHED.contains(status)) {
            long fare = ((Number) order.get("fare")).longValue();
            if ("FINISHED_PAID".equals(status)) {
                addTransaction(driverId, "ORDER_FARE", fare, orderId);
            }
            addTransaction(driverId, "COMMISSION", -(fare * COMMISSION_PERCENT / 100), orderId);
        }
        startLinked(orderId);
        return copy(order);
    }

    /** The dispatcher cancels an order before its payment: it is CANCELLED_BY_DISPATCHER, no fee booked. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> cancelByDispatcher(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        int at = order != null ? FORWARD.indexOf(order.get("status")) : -1;
        if (at < 0 || at >= FORWARD.indexOf("REVIEW_SUMMARY")) {
            throw new BackendException("not_cancellable", "Order " + orderId + " cannot be cancelled now");
        }
        order.put("status", "CANCELLED_BY_DISPATCHER");
        ((List<Object>) order.get("history")).add(Json.object("status", "CANCELLED_BY_DISPATCHER", "time", clock.now()));
        startLinked(orderId);
        return copy(order);
    }

    /**
     * The driver took the passenger's payment of an order in PAYMENT: the amount paid (the fare the app
     * priced) is kept as the order's fare and the order is FINISHED_PAID (fare and commission booked).
     */
    public synchronized Map<String, Object> pay(String orderId, String method, long amount) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null || !"PAYMENT".equals(order.get("status")) || amount <= 0) {
            throw new BackendException("not_payable", "Order " + orderId + " takes no payment of " + amount);
        }
        order.put("fare", amount);
        order.put("paidWith", method);
        return updateOrderStatus((String) order.get("driverId"), orderId, "FINISHED_PAID");
    }

    /** Whether the driver enters the order's price by hand at the trip's end (manualCostEnabled, no cost confirmation mode): the cost confirmed is its fare. */
    public static boolean pricedByHand(Map<String, Object> order) {
        return Boolean.TRUE.equals(order.get("manualCostEnabled")) && !Arrays.asList("CONFIRM", "CONFIRM_OR_CHANGE").contains(order.get("costConfirmationMode"));
    }

    /**
     * The driver confirms the cost of an order in REVIEW_SUMMARY: the fare where it is priced by hand, else the extra cost
     * (null: none), kept on the order: it goes on to PAYMENT.
     */
    public synchronized Map<String, Object> confirmCost(String orderId, Long cost) {
        Map<String, Object> order = orders.get(orderId);
        boolean byHand = order != null && pricedByHand(order);
        if (order == null || !"REVIEW_SUMMARY".equals(order.get("status")) || (cost != null && cost < 0) || (byHand && (cost == null || cost == 0))) {
            throw new BackendException("not_confirmable", "Order " + orderId + " takes no cost of " + cost);
        }
        order.put(byHand ? "fare" : "extraCost", cost);
        return updateOrderStatus((String) order.get("driverId"), orderId, "PAYMENT");
    }

    /** The driver disputes the payment of an order in PAYMENT (NO_FUNDS, WRONG_PRICE): the reason is kept, the order is FINISHED_UNPAID. */
    public synchronized Map<String, Object> dispute(String orderId, String reason) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null || !"PAYMENT".equals(order.get("status")) || !Arrays.asList("NO_FUNDS", "WRONG_PRICE").contains(reason)) {
            throw new BackendException("not_disputable", "Order " + orderId + " takes no dispute " + reason);
        }
        order.put("dispute", reason);
        return updateOrderStatus((String) order.get("driverId"), orderId, "FINISHED_UNPAID");
    }

    /**
     * The terms of the driver cancelling the order ({amount, reasons}): the fee (null when free: only
     * on the way, STARTED, costs one) and the reasons its status allows (no passenger once arrived).
     */
    public synchronized Map<String, Object> cancelTerms(String driverId, String orderId) {
        Map<String, Object> order = orderOf(driverId, orderId);
        String status = (String) order.get("status");
        if (FORWARD.indexOf(status) < FORWARD.indexOf("STARTED") || FORWARD.indexOf(status) > FORWARD.indexOf("TRANSFERRING")) {
            throw new BackendException("not_cancellable", "Order " + orderId + " cannot be cancelled when " + status);
        }
        List<Object> reasons = new ArrayList<>();
        if ("ARRIVED".equals(status)) {
            reasons.add("NO_PASSENGER");
        }
        reasons.add("DRIVER_CANNOT_GO");
        reasons.add("CUSTOM_REASON");
        long fee = "STARTED".equals(status) ? ((Number) order.get("fare")).longValue() * CANCEL_FEE_PERCENT / 100 : 0L;
        return Json.object("amount", fee > 0 ? Json.object("value", fee, "currency", order.get("currency")) : null, "reasons", reasons);
    }

    /** Cancels the order to the driver's cancelled status; a fee of the terms must be the one agreed to, and is booked; the driver's comment is kept. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> cancelOrder(String driverId, String orderId, String status, Number agreedFee, String comment) {
        Map<String, Object> fee = (Map<String, Object>) cancelTerms(driverId, orderId).get("amount");
        long value = fee != null ? ((Number) fee.get("value")).longValue() : 0L;
        if (value > 0 && (agreedFee == null || agreedFee.longValue() != value)) {
            throw new BackendException("fee_not_agreed", "Cancelling order " + orderId + " costs " + value);
        }
        if (!DRIVER_CANCELLATIONS.contains(status)) {
            throw new BackendException("bad_status", "Not a driver's cancellation: " + status);
        }
        Map<String, Object> order = updateOrderStatus(driverId, orderId, status);
        orderOf(driverId, orderId).put("cancelComment", comment);
        if (value > 0) {
            addTransaction(driverId, "CANCEL_FEE", -value, orderId);
        }
        return order;
    }

    /** The lowest and highest top-up and the most one transfer may move, in minor units. */
    public static final long MIN_TOP_UP = 500, MAX_TOP_UP = 100000, TRANSFER_LIMIT = 50000;

    /** The ways the driver may top up (the app's domain.PaymentMethod2 names); none sends them to an office. */
    public synchronized void setTopUpMethods(String driverId, String... methods) {
        driver(driverId).put("topUpMethods", new ArrayList<Object>(Arrays.asList(methods)));
    }

    /** Gives the driver an account of a top-up method (a domain.PaymentMethod2 name): a Pix key, a Fawry number. */
    @SuppressWarnings("unchecked")
    public synchronized void setAccount(String driverId, String method, String number) {
        ((Map<String, Object>) driver(driverId).get("accounts")).put(method, number);
    }

    /** Saves a card (its id) to the driver's wallet. */
    @SuppressWarnings("unchecked")
    public synchronized void addCard(String driverId, String cardId) {
        ((List<Object>) driver(driverId).get("cards")).add(cardId);
    }

    /** Saves a card with what the cards page shows of it: the masked number, the expiry (month, year) and whether the driver hid it. */
    @SuppressWarnings("unchecked")
    public synchronized void addCard(String driverId, String cardId, String number, int month, int year, boolean hidden) {
        addCard(driverId, cardId);
        ((Map<String, Object>) driver(driverId).computeIfAbsent("cardInfo", key -> new LinkedHashMap<>()))
                .put(cardId, Json.object("number", number, "month", month, "year", year, "hidden", hidden));
    }

    /** The card's issuer asks for 3-D Secure on its charges (a card saved with its details). */
    @SuppressWarnings("unchecked")
    public synchronized void setSecure(String driverId, String cardId) {
        ((Map<String, Object>) ((Map<String, Object>) driver(driverId).get("cardInfo")).get(cardId)).put("secure", true);
    }

    /** Whether a payment with the card asks for its CVV, and its fee in minor units of the driver's currency (null: none) (a card saved with its details). */
    @SuppressWarnings("unchecked")
    public synchronized void setCvvAndFee(String driverId, String cardId, boolean cvvRequired, Long fee) {
        ((Map<String, Object>) ((Map<String, Object>) driver(driverId).get("cardInfo")).get(cardId)).putAll(Json.object("cvvRequired", cvvRequired, "fee", fee));
    }

    /**
     * Saves the card the driver entered, its number (12 to 19 digits) and expiry "MM/YY", as the
     * cards page shows it (the last four digits): its new id. A number or expiry of another form is refused.
     */
    public synchronized String saveCard(String driverId, String number, String expiry) {
        java.util.regex.Matcher date = java.util.regex.Pattern.compile("(0[1-9]|1[0-2])/(\\d\\d)").matcher(expiry == null ? "" : expiry.trim());
        if (number == null || !number.matches("\\d{12,19}") || !date.matches()) {
            throw new BackendException("invalid_card", "Not a card number and expiry MM/YY");
        }
        String cardId = "card-" + ids.incrementAndGet();
        addCard(driverId, cardId, "•••• " + number.substring(number.length() - 4), Integer.parseInt(date.group(1)), 2000 + Integer.parseInt(date.group(2)), false);
        return cardId;
    }

    /**
     * The driver's saved cards as the cards page lists them: {id, number, expiry "MM/YYYY", hidden,
     * status, secure: whether its issuer asks for 3-D Secure, cvvRequired: whether a payment asks for its CVV, fee: {amount, currency}
     * or null}, EXPIRED once the expiry month is over by the server's clock, else ACTIVE.
     */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> cards(String driverId) {
        Map<String, Object> driver = driver(driverId);
        Map<String, Object> info = (Map<String, Object>) driver.getOrDefault("cardInfo", Map.of());
        java.time.LocalDate today = java.time.Instant.ofEpochMilli(now()).atZone(java.time.ZoneOffset.UTC).toLocalDate();
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Object id : (List<Object>) driver.get("cards")) {
            Map<String, Object> card = (Map<String, Object>) info.getOrDefault(id, Json.object("number", id, "month", 12, "year", 9999, "hidden", false));
            int month = ((Number) card.get("month")).intValue(), year = ((Number) card.get("year")).intValue();
            boolean expired = year * 12 + month < today.getYear() * 12 + today.getMonthValue();
            cards.add(Json.object("id", id, "number", card.get("number"), "expiry", String.format("%02d/%d", month, year),
                    "hidden", card.get("hidden"), "status", expired ? "EXPIRED" : "ACTIVE", "secure", Boolean.TRUE.equals(card.get("secure")),
                    "cvvRequired", Boolean.TRUE.equals(card.get("cvvRequired")), "fee", card.get("fee") == null ? null : Json.object("amount", card.get("fee"), "currency", driver.get("currency"))));
        }
        return cards;
    }

    /** Marks whether a payment made with the driver's saved card is still under way. */
    @SuppressWarnings("unchecked")
    public synchronized void setActivePayments(String driverId, String cardId, boolean active) {
        List<Object> inUse = (List<Object>) driver(driverId).computeIfAbsent("cardsInUse", key -> new ArrayList<>());
        inUse.remove(cardId);
        if (active) {
            inUse.add(cardId);
        }
    }

    /**
     * Removes a saved card: OK, or CARD_HAS_ACTIVE_PAYMENTS while a payment made with it is under way
     * (the card stays); an unknown one is refused.
     */
    @SuppressWarnings("unchecked")
    public synchronized String removeCard(String driverId, String cardId) {
        if (((List<Object>) driver(driverId).getOrDefault("cardsInUse", List.of())).contains(cardId)) {
            return "CARD_HAS_ACTIVE_PAYMENTS";
        }
        if (!((List<Object>) driver(driverId).get("cards")).remove(cardId)) {
            throw new BackendException("unknown_card", "No card " + cardId + " of driver " + driverId);
        }
        return "OK";
    }

    /** Gives the driver a subscription ({current, next: {duration, tripLimit, price, currency}, startTime: when the current period ends}); null takes it away. */
    public synchronized void setSubscription(String driverId, Map<String, Object> subscription) {
        driver(driverId).put("subscription", subscription == null ? null : copy(subscription));
    }

    /**
     * The driver's subscription, empty when the driver has none; with a trip limit on the current
     * period, remaining: the limit less the driver's trips finished in that period (its duration up to startTime).
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> subscription(String driverId) {
        Object kept = driver(driverId).get("subscription");
        if (kept == null) {
            return Json.object();
        }
        Map<String, Object> subscription = copy((Map<String, Object>) kept);
        Map<String, Object> current = (Map<String, Object>) subscription.get("current");
        if (current != null && current.get("tripLimit") != null) {
            long ends = ((Number) subscription.get("startTime")).longValue();
            long starts = ends - ((Number) current.get("duration")).longValue();
            int trips = 0;
            for (Map<String, Object> order : orders.values()) {
                List<Map<String, Object>> history = (List<Map<String, Object>>) order.get("history");
                long finished = ((Number) history.get(history.size() - 1).get("time")).longValue();
                trips += driverId.equals(order.get("driverId")) && FINISHED.contains(order.get("status")) && finished >= starts && finished < ends ? 1 : 0;
            }
            subscription.put("remaining", Math.max(0, ((Number) current.get("tripLimit")).intValue() - trips));
        }
        return subscription;
    }

    /** The driver's wallet: the top-up methods, the top-up range, the saved cards, the accounts by method and the balance. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> wallet(String driverId) {
        Map<String, Object> driver = driver(driverId);
        return copy(Json.object("topUpMethods", driver.get("topUpMethods"), "cards", driver.get("cards"), "accounts", driver.get("accounts"),
                "minTopUp", MIN_TOP_UP, "maxTopUp", MAX_TOP_UP, "currency", driver.get("currency"),
                "balance", balance(driverId)));
    }

    /**
     * The other drivers whose phone contains the digits of phone, or whose plate contains vehicle
     * (ignoring case): {id, name, phone, plate}.
     */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> findRecipients(String driverId, String phone, String vehicle) {
        driver(driverId);
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> other : drivers.values()) {
            String plate = (String) ((Map<String, Object>) other.get("vehicle")).get("plate");
            boolean byPhone = !digits.isEmpty() && ((String) other.get("phone")).replaceAll("[^0-9]", "").contains(digits);
            boolean byPlate = vehicle != null && !vehicle.isEmpty() && plate.toLowerCase().contains(vehicle.toLowerCase());
            if (!other.get("id").equals(driverId) && (byPhone || byPlate)) {
                found.add(Json.object("id", other.get("id"), "name", other.get("name"), "phone", other.get("phone"), "plate", plate));
            }
        }
        return found;
    }

    /**
     * Moves amount from the driver to the recipient (app model.SendStatus names): ERROR for an
     * unknown recipient or the driver, REJECTED for no positive amount or another currency,
     * LIMIT_EXCEEDED over TRANSFER_LIMIT, DECLINED over the balance, else SUCCESS and both booked.
     */
    public synchronized String transfer(String driverId, String recipientId, long amount, String currency) {
        Map<String, Object> driver = driver(driverId);
        Map<String, Object> recipient = drivers.get(recipientId);
        if (recipient == null || recipientId.equals(driverId)) {
            return "ERROR";
        }
        if (amount <= 0 || !driver.get("currency").equals(currency) || !recipient.get("currency").equals(currency)) {
            return "REJECTED";
        }
        if (amount > TRANSFER_LIMIT) {
            return "LIMIT_EXCEEDED";
        }
        if (amount > balance(driverId)) {
            return "DECLINED";
        }
        addTransaction(driverId, "TRANSFER", -amount, null);
        addTransaction(recipientId, "TRANSFER", amount, null);
        return "SUCCESS";
    }

    /**
     * Books a top-up the payment provider has paid: REJECTED outside MIN_TOP_UP..MAX_TOP_UP or for a
     * method the driver has not, else SUCCESS.
     */
    @SuppressWarnings("unchecked")
    public synchronized String topUp(String driverId, String method, long amount) {
        List<Object> methods = (List<Object>) driver(driverId).get("topUpMethods");
        if (amount < MIN_TOP_UP || amount > MAX_TOP_UP || !methods.contains(method)) {
            return "REJECTED";
        }
        addTransaction(driverId, "TOP_UP", amount, null);
        return "SUCCESS";
    }

    /**
     * A top-up paid later with a code (Pix, Fawry): REJECTED as topUp rejects it; a code of the same
     * method and amount the payer has paid meanwhile makes it SUCCESS (booked when paid); else the
     * provider's new code, PENDING until paid (payCode), which replaces (EXPIRED) the ones before it.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> topUpByCode(String driverId, String method, long amount) {
        List<Object> methods = (List<Object>) driver(driverId).get("topUpMethods");
        if (amount < MIN_TOP_UP || amount > MAX_TOP_UP || !methods.contains(method)) {
            return Json.object("status", "REJECTED");
        }
        for (Map<String, Object> code : codes.values()) {
            if (code.get("driverId").equals(driverId) && code.get("method").equals(method) && code.get("amount").equals(amount) && "PAID".equals(code.get("status"))) {
                code.put("status", "CLAIMED");
                return Json.object("status", "SUCCESS");
            }
        }
        // The new code replaces the ones still waiting for this top-up.
        for (Map<String, Object> code : codes.values()) {
            if (code.get("driverId").equals(driverId) && code.get("method").equals(method) && code.get("amount").equals(amount) && "PENDING".equals(code.get("status"))) {
                code.put("status", "EXPIRED");
            }
        }
        String currency = (String) driver(driverId).get("currency");
        String code = gateways.PaymentGateways.code(method, amount, currency);
        codes.put(code, Json.object("code", code, "driverId", driverId, "method", method, "amount", amount, "currency", currency, "status", "PENDING"));
        return Json.object("status", "PENDING", "code", code);
    }

    /** The payer pays a pending code at the provider: its top-up is booked; returns the code's record. */
    public synchronized Map<String, Object> payCode(String code) {
        Map<String, Object> pending = codes.get(code);
        if (pending == null || !"PENDING".equals(pending.get("status"))) {
            throw new BackendException("unknown_code", "No code " + code + " waits to be paid");
        }
        pending.put("status", "PAID");
        addTransaction((String) pending.get("driverId"), "TOP_UP", (Long) pending.get("amount"), null);
        return copy(pending);
    }

    /** Everything the state holds, for the admin view. */
    public synchronized Map<String, Object> snapshot() {
        for (Map<String, Object> offer : offers.values()) {
            expire(offer);
        }
        Map<String, Object> balances = new LinkedHashMap<>();
        for (String driverId : drivers.keySet()) {
            balances.put(driverId, balance(driverId));
        }
        return Json.object("drivers", copyAll(new ArrayList<>(drivers.values())), "balances", balances,
                "tariffs", copyAll(tariffs), "contacts", copy(contacts),
                "offers", copyAll(new ArrayList<>(offers.values())), "orders", copyAll(new ArrayList<>(orders.values())),
                "transactions", copyTransactions());
    }

    private Map<String, Object> copyTransactions() {
        Map<String, Object> all = new LinkedHashMap<>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : transactions.entrySet()) {
            all.put(entry.getKey(), copyAll(entry.getValue()));
        }
        return all;
    }

    /** A deep copy, so that what leaves the state cannot change it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> map) {
        return (Map<String, Object>) Json.parse(Json.write(map));
    }

    static List<Map<String, Object>> copyAll(List<Map<String, Object>> list) {
        ArrayList<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> map : list) {
            copies.add(copy(map));
        }
        return copies;
    }

    /** A request the backend refuses: a code for the app and a text for the log. */
    public static final class BackendException extends RuntimeException {
        public final String code;

        public BackendException(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
