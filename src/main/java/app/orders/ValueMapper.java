/*
 * A Function whose behaviour is chosen by the kind passed to the constructor. Kinds fall into
 * groups: reading a Lazy dependency from a concrete activity, joining byte arrays, caching an
 * encoded or checksum byte array on its owner, and building new empty containers or relays. Other
 * kinds convert per-order maps of chat messages, message times and order times to and from JSON
 * text. Decoders return an empty map for null input and a partial map on malformed JSON. Encoders
 * return null for an empty map or after logging a format error.
 */
package app.orders;

import app.lazy.Lazy;

import model.MessageId;
import model.Money;

import com.lanviren.taxi.android.presentation.TransactionsActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import app.inappmessaging.BaseEventCompletable;
import app.inappmessaging.ItemRow;
import app.inappmessaging.Renderer;

import ride.ValueHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import app.status.DeliveryStatuses;

import app.transactions.TransactionsList;

import app.screens.ConnectionState;
import app.screens.RecaptchaHandle;
import app.screens.ScreenControl;

import tasks.TaskPanel;
import tasks.UrlCodec;

import app.logging.Logger;
import app.diagnostics.AppLog;

import app.cipher.CipherKind;
import app.encoding.EncodedBlock;
import app.factory3.MessageList;
import app.util.Memo;
import app.factory2.ObjectFactory;
import fe.TimeInputHost;
import messages.ChatMessage;

import relays.StateRelay;
import subjects.EventRelay;

import app.json.JsonFormatException;
import app.json.JsonList;
import app.json.LogBundle;

public final class ValueMapper implements Function {
    /**
     * Chooses the branch in apply. Kinds 0 to 28 each have their own case; any other value falls
     * to the default ValueHolder read.
     */
    public final int kind;

    public ValueMapper(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2–5 and 8–10 cast the argument to one concrete activity and return the
                // value of one of its Lazy fields. Any other argument type raises
                // ClassCastException.
                return (ScreenControl) ((Lazy) ((DriverSyncTimeActivity) ((ScreenHost) obj)).screenControl).getValue();
            case 1:
                // Returns the String.valueOf form of the CipherKind's value field.
                return String.valueOf(((CipherKind) obj).value);
            case 2:
                return (RecaptchaHandle) ((Lazy) ((TransactionsActivity) ((Renderer) obj)).recaptchaHandle).getValue();
            case 3:
                return (TaskPanel) ((Lazy) ((TransactionsActivity) ((Renderer) obj)).taskPanel).getValue();
            case 4:
                return (UrlCodec) ((Lazy) ((TransactionsActivity) ((Renderer) obj)).urlCodec).getValue();
            case 5:
                return (TransactionsList) ((Lazy) ((TransactionsActivity) ((Renderer) obj)).transactionsList).getValue();
            case 6:
                BaseEventCompletable baseEventCompletable = (BaseEventCompletable) obj;
                throw null;
            case 7:
                return ((ItemRow) obj).itemData;
            case 8:
                return (RecaptchaHandle) ((Lazy) ((DriverTimeInputActivity) ((TimeInputHost) obj)).recaptchaHandle).getValue();
            case 9:
                return (ConnectionState) ((Lazy) ((DriverTimeInputActivity) ((TimeInputHost) obj)).connectionState).getValue();
            case 10:
                return (ScreenControl) ((Lazy) ((DriverTimeInputActivity) ((TimeInputHost) obj)).screenControl).getValue();
            case 11:
                // First pass sums the lengths so the result is sized exactly; the second pass
                // copies each array at a running offset. For example, {1,2} and {3} give {1,2,3}.
                // An empty outer array gives an empty result, and a null inner array raises
                // NullPointerException.
                byte[][] bArr = (byte[][]) obj;
                int i = 0;
                for (byte[] bArr2 : bArr) {
                    i += bArr2.length;
                }
                byte[] bArr3 = new byte[i];
                int i2 = 0;
                for (byte[] bArr4 : bArr) {
                    System.arraycopy(bArr4, 0, bArr3, i2, bArr4.length);
                    i2 += bArr4.length;
                }
                return bArr3;
            case 12:
                EncodedBlock block = (EncodedBlock) obj;
                // Writes the Memo.getOrCompute result back into the block's encoded field, so the
                // field and the returned array are the same reference.
                block.encoded = (byte[]) Memo.getOrCompute(block.encoded, new ObjectFactory(block, 27));
                return block.encoded;
            case 13:
                MessageList messageList = (MessageList) obj;
                // Same write-back pattern as kind 12, applied to the list's checksum with an
                // ObjectFactory of kind 29.
                messageList.checksum = (byte[]) Memo.getOrCompute(messageList.checksum, new ObjectFactory(messageList, 29));
                return messageList.checksum;
            case 14:
                // Kinds 14–17 and 24–26 ignore the argument. They build a new empty map, set, list
                // or relay on each call, so no two calls share an instance.
                return new HashMap();
            case 15:
                return StateRelay.withDefault(Boolean.FALSE);
            case 16:
                return new HashMap();
            case 17:
                return new EventRelay();
            case 18:
                // Decodes a JSON array of {order_id, messages} objects into a map. It maps each
                // parsed order id to that order's messages, keyed by each message's time.
                String str = (String) obj;
                Logger logger = AppLog.logger;
                HashMap hashMap = new HashMap();
                // A null string skips parsing and yields an empty map rather than an error.
                if (str != null) {
                    try {
                        JsonList orders = new JsonList(str);
                        for (int i3 = 0; i3 < orders.items.size(); i3++) {
                            LogBundle order = orders.getObject(i3);
                            // Money.parse turns the order_id string into the outer key. The same
                            // parser turns each message's recipient string into the message's
                            // recipient.
                            Money orderId = Money.parse(order.getString("order_id"));
                            JsonList messages = order.getList("messages");
                            HashMap hashMap2 = new HashMap();
                            for (int i4 = 0; i4 < messages.items.size(); i4++) {
                                LogBundle item = messages.getObject(i4);
                                Long time = item.getLong("time");
                                String text = item.getString("text");
                                // Messages with the same time overwrite each other, so only the
                                // last one in the array is kept for that time.
                                hashMap2.put(time, new ChatMessage(time, text, orderId, Money.parse(item.getString("recipient")), DeliveryStatuses.parse(item.getString("status"))));
                            }
                            // A repeated order id replaces the message map stored for the earlier
                            // occurrence.
                            hashMap.put(orderId, hashMap2);
                        }
                    } catch (JsonFormatException e5) {
                        AppLog.logger.error(e5);
                    }
                }
                return hashMap;
            case 19:
                // Encodes the map shape that kind 18 decodes. Each entry becomes {order_id,
                // messages}, where each message carries time, text, recipient and a status name.
                // Output order follows the map's iteration order.
                Map map = (Map) obj;
                Logger logger2 = AppLog.logger;
                // An empty map yields null rather than an empty JSON array.
                if (!map.isEmpty()) {
                    try {
                        JsonList orders = new JsonList();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            JsonList messages = new JsonList();
                            for (ChatMessage message : (Collection<ChatMessage>) ((Map) entry.getValue()).values()) {
                                LogBundle logBundle = new LogBundle();
                                logBundle.put(message.timeOf(2), "time");
                                logBundle.put(message.payload, "text");
                                logBundle.put(message.recipient, "recipient");
                                int i5 = message.state;
                                String statusName;
                                if (i5 == 1) {
                                    statusName = "SUCCESS";
                                } else if (i5 == 2) {
                                    statusName = "FAILURE";
                                } else if (i5 == 3) {
                                    statusName = "SENDING";
                                } else {
                                    throw null;
                                }
                                logBundle.put(statusName, "status");
                                messages.add(logBundle);
                            }
                            LogBundle logBundle2 = new LogBundle();
                            logBundle2.put(entry.getKey(), "order_id");
                            logBundle2.put(messages, "messages");
                            orders.add(logBundle2);
                        }
                        return orders.toString();
                    } catch (JsonFormatException e6) {
                        // Unlike the other encoders, this one also prints the stack trace before
                        // logging. Null is then returned.
                        e6.printStackTrace();
                        AppLog.logger.error(e6);
                    }
                }
                return null;
            case 20:
                // Decodes an array of {order_id, time} objects, where time is a list. Each list
                // entry's time_external and parsed message_id form a MessageId key, mapped to that
                // entry's time.
                String str2 = (String) obj;
                Logger logger3 = AppLog.logger;
                HashMap hashMap3 = new HashMap();
                if (str2 != null) {
                    try {
                        JsonList orders = new JsonList(str2);
                        for (int i6 = 0; i6 < orders.items.size(); i6++) {
                            LogBundle order = orders.getObject(i6);
                            Money orderId = Money.parse(order.getString("order_id"));
                            JsonList times = order.getList("time");
                            HashMap hashMap4 = new HashMap();
                            for (int i7 = 0; i7 < times.items.size(); i7++) {
                                LogBundle item = times.getObject(i7);
                                Long externalTime = item.getLong("time_external");
                                Money messageId = Money.parse(item.getString("message_id"));
                                MessageId key = new MessageId();
                                key.externalTime = externalTime;
                                key.messageId = messageId;
                                hashMap4.put(key, item.getLong("time"));
                            }
                            // A repeated order id replaces the map stored for its earlier
                            // occurrence. On a format error, the orders already added are kept.
                            hashMap3.put(orderId, hashMap4);
                        }
                    } catch (JsonFormatException e8) {
                        AppLog.logger.error(e8);
                    }
                }
                return hashMap3;
            case 21:
                // Does the reverse of kind 20. It writes each MessageId's message_id and
                // time_external, plus the mapped time, into the order's time list. An empty map or
                // a format error yields null.
                Map map2 = (Map) obj;
                Logger logger4 = AppLog.logger;
                if (!map2.isEmpty()) {
                    try {
                        JsonList orders = new JsonList();
                        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                            JsonList times = new JsonList();
                            for (Map.Entry entry3 : (Set<Map.Entry>) ((Map) entry2.getValue()).entrySet()) {
                                LogBundle logBundle3 = new LogBundle();
                                MessageId key = (MessageId) entry3.getKey();
                                logBundle3.put(key.messageId, "message_id");
                                logBundle3.put(key.externalTime, "time_external");
                                logBundle3.put(entry3.getValue(), "time");
                                times.add(logBundle3);
                            }
                            LogBundle logBundle4 = new LogBundle();
                            logBundle4.put(entry2.getKey(), "order_id");
                            logBundle4.put(times, "time");
                            orders.add(logBundle4);
                        }
                        return orders.toString();
                    } catch (JsonFormatException e9) {
                        AppLog.logger.error(e9);
                    }
                }
                return null;
            case 22:
                // Decodes a flat array of {order_id, time} objects into an order-id-to-time map. A
                // later duplicate id overwrites an earlier one.
                String str3 = (String) obj;
                Logger logger5 = AppLog.logger;
                HashMap hashMap5 = new HashMap();
                if (str3 != null) {
                    try {
                        JsonList orders = new JsonList(str3);
                        for (int i8 = 0; i8 < orders.items.size(); i8++) {
                            LogBundle order = orders.getObject(i8);
                            hashMap5.put(Money.parse(order.getString("order_id")), order.getLong("time"));
                        }
                    } catch (JsonFormatException e10) {
                        AppLog.logger.error(e10);
                    }
                }
                return hashMap5;
            case 23:
                // Does the reverse of kind 22, writing one {order_id, time} object per entry. An
                // empty map or a logged format error yields null.
                Map map3 = (Map) obj;
                Logger logger6 = AppLog.logger;
                if (!map3.isEmpty()) {
                    try {
                        JsonList orders = new JsonList();
                        for (Map.Entry entry4 : (Set<Map.Entry>) map3.entrySet()) {
                            LogBundle logBundle5 = new LogBundle();
                            logBundle5.put(entry4.getKey(), "order_id");
                            logBundle5.put(entry4.getValue(), "time");
                            orders.add(logBundle5);
                        }
                        return orders.toString();
                    } catch (JsonFormatException e11) {
                        AppLog.logger.error(e11);
                    }
                }
                return null;
            case 24:
                return new HashSet();
            case 25:
                return new CopyOnWriteArrayList();
            case 26:
                return new HashMap();
            case 27:
                // Expects an Integer. A null argument raises NullPointerException when toString is
                // called.
                return ((Integer) obj).toString();
            case 28:
                // Casts the entry's value to String, so a value of any other type raises
                // ClassCastException.
                return (String) ((Map.Entry) obj).getValue();
            default:
                // Any kind not listed above reads the value field of a ValueHolder argument.
                return ((ValueHolder) obj).value;
        }
    }
}
