/*
 * Turns backend JSON text into message objects and message objects back into text, by reflection
 * over public fields. Incoming text goes through decodeEnvelope, then decode, which picks the
 * class from TYPES by the object's "id", then read, which builds the object and fills each
 * matching field, recursing into members and using HOLDS for element or substitute types. Outgoing
 * values go through encode and write, which mirrors read's conversions, and then a message's
 * protocol id is added. Both tables are filled once in the static block and only read afterwards.
 */
package transport;

import api.TimingEntry;

import app.logging.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import messages.DriverInfoEvent;

import model.ContactEvent;
import model.DriverProfile;
import model.DriverState;
import model.Money;
import model.OrderStatusEvent;
import model.SessionInfo;
import model.Tariff;
import model.TariffListEvent;
import model.TimingInfo;
import model.TransactionsEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import proto.Envelope;

import protocol.Message;

/**
 * The wire form of the driver protocol: each message is a JSON object {"id": getId(), field: value
 * ...} whose members are the message's public fields by name (its own text id as "ownId"); the
 * server's messages come in envelopes {"firstId": n, "messages": [...], "complete": bool}. Enums go by name, model.Money as
 * its text, lists and nested objects as JSON arrays and objects.
 */
public final class MessageCodec {
    private static final Logger logger = Logger.forClass(MessageCodec.class);
    /** The server messages the session handles, by id. */
    private static final Map<Integer, Class<? extends Message>> TYPES = new HashMap<>();
    /** What a field holds where its declared type does not tell: "Class.field" -> the value's (or a list's elements') class. */
    private static final Map<String, Class<?>> HOLDS = new HashMap<>();

    static {
        // Each id maps to the class read builds; an id absent here decodes as a StoredMessage, and
        // decode further splits id 129 by whether "accepted" is present.
        TYPES.put(50, proto.DriverOnlineState.class);
        TYPES.put(99, messages.ErrorReply.class);
        TYPES.put(41, messages.RequestReply.class);
        TYPES.put(129, proto.LoginSuccess.class);
        TYPES.put(135, SessionInfo.class);
        TYPES.put(144, DriverInfoEvent.class);
        TYPES.put(265, TransactionsEvent.class);
        TYPES.put(266, messages.CodePaymentEvent.class);
        TYPES.put(267, messages.DriverRequestEvent.class);
        TYPES.put(405, DriverProfile.class);
        TYPES.put(408, TariffListEvent.class);
        TYPES.put(409, ContactEvent.class);
        TYPES.put(610, OrderStatusEvent.class);
        TYPES.put(963, TimingInfo.class);
        TYPES.put(300, messages.OfferEvent.class);
        TYPES.put(301, messages.OfferRemovedEvent.class);
        TYPES.put(21, messages.OfferReply.class);
        TYPES.put(614, model.ProfileConfig.class);
        TYPES.put(200, model.FareEvent.class);
        TYPES.put(961, model.CellInfo.class);
        TYPES.put(1185, model.CounterEvent.class);
        TYPES.put(31, messages.PairMessage.class);
        TYPES.put(128, messages.ServerTextEvent.class);
        TYPES.put(145, messages.EventPackMessage.class);
        TYPES.put(173, messages.RouteEvent.class);
        TYPES.put(918, model.ServerMessage.class);
        TYPES.put(1140, model.GeoEvent.class);
        TYPES.put(404, model.DemoEvent.class);
        // Keys are the declaring class's simple name plus the field name. A list field without an
        // entry reads its elements as Object, which keeps numbers, strings and booleans but turns
        // nested objects and arrays into null. An entry on a plain field, such as
        // DriverInfoEvent.driverInfo, replaces the field's declared type.
        HOLDS.put("CellInfo.amounts", model.Amount.class);
        HOLDS.put("ProfileConfig.reasons", model.CancelReason.class);
        HOLDS.put("OfferEvent.stops", app.model.Location.class);
        HOLDS.put("DriverInfoEvent.driverInfo", DriverState.class);
        HOLDS.put("DriverInfoEvent.extras", model.DriverDetails.class);
        HOLDS.put("DriverState.availableChannels", Money.class);
        HOLDS.put("DriverProfile.tariffs", Tariff.class);
        HOLDS.put("TransactionsEvent.transactions", TimingEntry.class);
        HOLDS.put("TransactionsPage.items", TimingEntry.class);
        HOLDS.put("LoginSuccess.companies", app.companies.CompanyItem.class);
        HOLDS.put("Tariff.additionalCharges", app.domain.ChargeRule.class);
        HOLDS.put("ChargeRule.items", app.domain.PercentAdjustment.class);
    }

    private MessageCodec() {
    }

    /** The envelope the text carries. */
    public static Envelope decodeEnvelope(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        // A missing "messages" array or "firstId" throws JSONException, while "complete" defaults
        // to true; for example {"firstId": 5, "messages": [{"id": 99}]} gives an envelope starting
        // at 5 that holds one ErrorReply.
        JSONArray items = json.getJSONArray("messages");
        ArrayList<Message> messages = new ArrayList<>(items.length());
        for (int i = 0; i < items.length(); i++) {
            messages.add(decode(items.getJSONObject(i)));
        }
        return new Envelope(json.getLong("firstId"), messages, json.optBoolean("complete", true));
    }

    /**
     * The message the object names by its id (129 without "accepted": the session's DriverFlagEvent,
     * not the login's answer); of an id the app has no class for, a StoredMessage with its id and
     * fields, which the session takes for an unhandled message.
     */
    public static Message decode(JSONObject json) throws JSONException {
        int id = json.getInt("id");
        // Only the 129 case looks past the id; with "accepted" present, it stays the LoginSuccess
        // that TYPES names.
        Class<? extends Message> type = id == 129 && !json.has("accepted") ? messages.DriverFlagEvent.class : TYPES.get(id);
        if (type == null) {
            model.StoredMessage unknown = new model.StoredMessage();
            unknown.id = id;
            // The raw JSONObject is kept as it came, so nothing of an unknown message is converted
            // or dropped.
            unknown.fields = json;
            return unknown;
        }
        return (Message) read(json, type);
    }

    /** The value of that type the JSON text holds (a request's reply, RequestReply.result). */
    public static Object decode(String text, Class<?> type) throws JSONException {
        return read(text == null ? null : new JSONObject(text), type);
    }

    /** The JSON text of the value: its public fields, and a message's id. */
    public static String encode(Object value) {
        JSONObject json = (JSONObject) write(value);
        try {
            // The id is put after the fields, so it replaces any "id" member that a field of the
            // message wrote; values that are not messages get no id.
            return value instanceof Message ? json.put("id", ((Message) value).getId()).toString() : json.toString();
        } catch (JSONException e) {
            // The exception is rethrown unchecked, so encode declares no checked exception.
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Object json, Class<?> type) throws JSONException {
        // JSON null and a missing value both read as Java null, whatever the wanted type.
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            // Numbers are narrowed or widened to the wanted primitive or box, so 3 read for a long
            // field becomes 3L; for any other type the Number itself is returned.
            if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
            return number;
        }
        if (type == Money.class) {
            // Money is parsed from the value's text, the counterpart of write's toString.
            return Money.parse(json.toString());
        }
        if (type == app.model.Location.class && json instanceof JSONObject) {
            JSONObject point = (JSONObject) json;
            // Latitude and longitude are required, since getDouble throws when either is absent;
            // timestamp is optional and defaults to 0.
            return new app.model.Location(point.getDouble("latitude"), point.getDouble("longitude"), point.optLong("timestamp"));
        }
        if (type.isEnum()) {
            for (Object constant : type.getEnumConstants()) {
                // Matching is by exact constant name; an unknown name is logged and read as null
                // instead of failing the whole message.
                if (((Enum) constant).name().equals(json)) {
                    return constant;
                }
            }
            logger.info("No {} named {}", type.getSimpleName(), json);
            return null;
        }
        if (type == String.class && (json instanceof JSONObject || json instanceof JSONArray)) {
            return json.toString(); // a JSON value kept as its text (RequestReply.result)
        }
        if (!(json instanceof JSONObject) || type == Object.class || type == String.class) {
            // Strings, booleans and other plain values come through unchanged. An object or array
            // with no class to build becomes null: this covers an Object target, a String target,
            // and an array read for a field that is not a collection.
            return json instanceof JSONObject || json instanceof JSONArray ? null : json;
        }
        Object value;
        try {
            // Amount is built through its two-argument constructor with nulls; every other class
            // needs an accessible no-argument constructor, and without one the object reads as
            // null.
            value = type == model.Amount.class ? new model.Amount(null, null) : type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            logger.warn("Cannot make a " + type.getName(), e);
            return null;
        }
        JSONObject object = (JSONObject) json;
        for (Field field : type.getFields()) {
            int modifiers = field.getModifiers();
            // Static and final fields are never set, and a member absent from the JSON leaves the
            // field at its constructor default.
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || !object.has(name(field))) {
                continue;
            }
            Class<?> holds = HOLDS.get(type.getSimpleName() + "." + field.getName());
            Object member = object.get(name(field));
            try {
                // A JSON array goes into a Collection field as a new ArrayList whose elements are
                // read with the HOLDS type.
                if (member instanceof JSONArray && Collection.class.isAssignableFrom(field.getType())) {
                    JSONArray array = (JSONArray) member;
                    ArrayList list = new ArrayList(array.length());
                    for (int i = 0; i < array.length(); i++) {
                        list.add(read(array.get(i), holds != null ? holds : Object.class));
                    }
                    field.set(value, list);
                } else {
                    field.set(value, read(member, holds != null ? holds : field.getType()));
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                logger.warn("Field " + type.getSimpleName() + "." + field.getName() + " not read", e);
            }
        }
        return value;
    }

    /** The member a field goes under: a message's own id (a pack's, a notice's) as "ownId", "id" being the message's protocol id. */
    private static String name(Field field) {
        // For example, a String field "id" declared on a Message class goes under "ownId", while
        // an int "id", or an "id" on a class that is not a message, keeps its name.
        return field.getName().equals("id") && field.getType() == String.class && Message.class.isAssignableFrom(field.getDeclaringClass()) ? "ownId" : field.getName();
    }

    private static Object write(Object value) {
        if (value == null) {
            // A null at top level or inside a collection becomes JSON null, but null object fields
            // are left out instead.
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Money) {
            return value.toString();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(write(item));
            }
            return array;
        }
        JSONObject json = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object member = field.get(value);
                // Null fields are omitted, and read then treats them as absent and leaves them at
                // their default.
                if (member != null) {
                    json.put(name(field), write(member));
                }
            } catch (IllegalAccessException | JSONException e) {
                // A field that cannot be read or put is logged and left out; the other fields are
                // still written.
                logger.warn("Field " + field.getName() + " not written", e);
            }
        }
        return json;
    }
}
