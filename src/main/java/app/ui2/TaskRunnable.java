/*
 * One Job class that runs one of many small state changes chosen by index, casting target to the
 * object it changes and argument to the value applied. Index 0 tags an error on a presenter, 1 to
 * 3 edit a profile store, and 4 saves device info. Cases 5 to 10 format a phone number, release a
 * count or token, and set or clear single fields. Most of the rest add records to, or remove them
 * from, indexes keyed by owner id, plus signals on a driver index and a subject cache merge. Index
 * and argument types must match, or run fails at a cast.
 */
package app.ui2;

import app.chatcache.ChatIndex;
import app.chatcache.ChatRegistry;
import app.chatcache.DeviceIndex;
import app.chatcache.DriverIndexImpl;
import app.chatcache.EntryVisitor;
import app.chatcache.LookupIndex;
import app.chatcache.OwnerFilter;
import app.chatcache.PendingIndex;
import app.chatcache.SessionIndex;
import app.chatcache.SubjectCache;
import app.chatcache.DriverIndex;
import app.chatcache.UserIndex;

import app.chats.ChatRecord;
import app.data.Holder;
import app.storage.PreferenceStore;
import app.device.DeviceInfoStore;
import app.devices.DeviceRecord;
import app.documents.DeviceInfo;
import app.profile.ProfileDocumentWrapper;
import app.functions.SwitchingFunction;
import app.keys.RecordHeader;
import app.lookups.LookupRecord;
import app.navigation.Navigator;
import app.phone.PhoneFormatter;
import app.pool.Releaser;
import app.progress.DataHolder;
import app.records.DataRecord;
import app.refs.Counter;
import screen.Screen;
import app.servants.ServantRecord;
import app.sessions.SessionRecord;
import app.state.StateSnapshot;
import app.store.ProfileStore;
import text.Strings;
import app.subjects.ChatEntry;
import app.subjects.Subject;
import kotlin.text.HexFormat;
import app.text.TextUtils;
import app.tokens.ReleaseToken;
import app.users.UserRecord;
import app.views.MessageView;

import app.proto.ChatMessage;
import app.proto.ProgressMessage;
import app.proto.SubjectMessage;

import model.Money;
import app.model.Request2;

import app.dispatch3.DriverSessionPresenter;
import app.task.Job;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunnable implements Job {
    public final Object target;
    public final int index;
    public final Object argument;

    public TaskRunnable(final int index, final Object target, final Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Any index not listed, including negatives and values above 28, falls to the default
        // branch, which treats target as a DriverIndex.
        switch (this.index) {
            case 0: {
                DriverSessionPresenter presenter = (DriverSessionPresenter)this.target;
                HexFormat format = HexFormat.Companion.getDefault();
                StringBuilder builder = Strings.builder("[#sh_");
                Object[] parts = new Object[2];
                Throwable error = (Throwable)this.argument;
                // The tag depends only on the stack trace and the exception class, not the
                // message, so the same exception type thrown from the same call path gets the same
                // tag.
                parts[0] = Arrays.hashCode(error.getStackTrace());
                parts[1] = error.getClass().getName();
                int hash = Objects.hash(parts);
                // Appends the hash as eight hex digits, most significant first.
                for (int i = 0; i < 8; i++) {
                    // The shift binds after the subtraction, so step i brings nibble 7-i to the
                    // bottom: i=0 shifts by 28 and i=7 by 0, and the mask below keeps four bits.
                    // For hash 255, the first six digits are zero and the last two are the digit
                    // for 15.
                    int digit = hash >>> 28 - i * 4;
                    if (digit != 0 || i >= 0) {
                        builder.append(TextUtils.HEX_DIGITS[digit & 0xf]);
                    }
                }
                // substring(0) turns the builder into a String of the form [#sh_ plus eight hex
                // digits plus a closing bracket.
                String tag = builder.append(']').substring(0);
                presenter.setScreenState(4);
                MessageView messageView = presenter.messageView;
                // Without an attached message view, only the screen state changes and the tag is
                // dropped.
                if (messageView != null) {
                    messageView.show(tag, false);
                }
                break;
            }
            case 1: {
                ProfileStore store = (ProfileStore)this.target;
                // An unknown id leaves the store untouched and sends no change notification.
                ProfileDocumentWrapper profile = (ProfileDocumentWrapper)((LinkedHashMap)store.profiles).get((String)this.argument);
                if (profile != null) {
                    profile.removed = true;
                    profile.pending = false;
                    store.notifyChanged();
                }
                break;
            }
            case 2: {
                // Replaces the whole map in list order. For a repeated id, the later document wins
                // but keeps the first one's slot, because LinkedHashMap does not reorder on
                // re-insert. Unlike cases 1 and 3, this case does not call notifyChanged.
                LinkedHashMap profiles = (LinkedHashMap)((ProfileStore)this.target).profiles;
                profiles.clear();
                for (Request2 document : (List<Request2>)this.argument) {
                    profiles.put(document.id, new ProfileDocumentWrapper(document));
                }
                break;
            }
            case 3: {
                ProfileStore store = (ProfileStore)this.target;
                LinkedHashMap profiles = (LinkedHashMap)store.profiles;
                ProfileDocumentWrapper update = (ProfileDocumentWrapper)this.argument;
                // An existing wrapper is updated in place, keeping its identity and map position;
                // a new id stores the given wrapper itself. Listeners are notified in both
                // branches.
                ProfileDocumentWrapper existing = (ProfileDocumentWrapper)profiles.get(update.document.id);
                if (existing != null) {
                    existing.value = update.value;
                    existing.updated = true;
                    existing.removed = false;
                } else {
                    profiles.put(update.document.id, update);
                }
                store.notifyChanged();
                break;
            }
            case 4: {
                DeviceInfoStore infoStore = (DeviceInfoStore)this.target;
                DeviceInfo info = (DeviceInfo)this.argument;
                // Five device fields are written under fixed preference keys; only the
                // installation id is converted with toString first.
                String installationId = info.installationId.toString();
                PreferenceStore storage = (PreferenceStore)infoStore.storage;
                storage.put("INSTALLATION_ID_TAG", installationId);
                storage.put("APPSFLYER_DEVICE_ID_TAG", info.appsflyerId);
                storage.put("ADVERTISING_ID_TAG", info.advertisingId);
                storage.put("OS_VERSION_TAG", info.osVersion);
                storage.put("FIREBASE_APP_INSTANCE_ID_TAG", info.firebaseInstanceId);
                break;
            }
            case 5: {
                PhoneFormatter formatter = (PhoneFormatter)this.target;
                // The input is trimmed, then formatted with the selected country's code, and the
                // result is reported under the field name phone.
                String phone = TextUtils.formatPhone(formatter.country.getCode(), ((String)this.argument).trim());
                formatter.onFieldChanged.accept("phone", phone);
                break;
            }
            case 6: {
                Counter counter = (Counter)this.target;
                // Only a drop to exactly zero removes the owner's entry; a count already at zero
                // goes negative and removes nothing.
                if (((AtomicInteger)this.argument).decrementAndGet() == 0) {
                    counter.owner.entries.remove(counter.key);
                }
                break;
            }
            case 7: {
                Releaser releaser = (Releaser)this.target;
                ReleaseToken token = (ReleaseToken)this.argument;
                // The flag is written while holding releaser.lock, and drain runs only after the
                // lock is released.
                synchronized (releaser.lock) {
                    token.released = true;
                }
                releaser.drain();
                break;
            }
            case 8:
                ((Holder)this.target).value = (StateSnapshot)this.argument;
                break;
            case 9:
                ((Navigator)this.target).pendingScreens.remove((Screen)this.argument);
                break;
            case 10:
                ((DataHolder)this.target).progress.clear((ProgressMessage)this.argument);
                break;
            case 11: {
                ChatIndex chatIndex = (ChatIndex)this.target;
                // Removes every entry that EntryVisitor in mode 0, built with this index and the
                // given id, matches.
                chatIndex.entries.entrySet().removeIf(new EntryVisitor(0, chatIndex, (Money)this.argument));
                break;
            }
            case 12: {
                HashMap entries = ((ChatIndex)this.target).entries;
                DataRecord record = (ChatRecord)this.argument;
                // Keyed by the record header's owner id, so a newer record for the same owner
                // replaces the old one; cases 17, 18, 20 and 22 apply the same rule to their
                // indexes.
                entries.put(((RecordHeader)record.payload).ownerId, record);
                break;
            }
            case 13: {
                HashMap pending = ((ChatRegistry)this.target).pending;
                ChatEntry entry = (ChatEntry)this.argument;
                pending.put(entry.id, entry);
                break;
            }
            case 14: {
                ChatRegistry registry = (ChatRegistry)this.target;
                HashMap active = registry.active;
                ChatMessage message = (ChatMessage)this.argument;
                // The message moves from pending to active before the emit. The emitted collection
                // is the HashMap's live values view, not a copy.
                active.put(message.id, message);
                registry.pending.remove(message.id);
                Collection values = registry.active.values();
                registry.updates.emit(values);
                break;
            }
            case 15: {
                ChatRegistry registry = (ChatRegistry)this.target;
                HashMap active = registry.active;
                Money id = (Money)this.argument;
                // Drops the id from both maps and emits the remaining active values, even when the
                // id was in neither map.
                active.remove(id);
                registry.pending.remove(id);
                Collection values = registry.active.values();
                registry.updates.emit(values);
                break;
            }
            case 16:
                ((UserIndex)this.target).entries.entrySet().removeIf(new OwnerFilter((Money)this.argument, 0));
                break;
            case 17: {
                HashMap entries = ((UserIndex)this.target).entries;
                DataRecord record = (UserRecord)this.argument;
                entries.put(((RecordHeader)record.payload).ownerId, record);
                break;
            }
            case 18: {
                HashMap entries = ((LookupIndex)this.target).entries;
                DataRecord record = (LookupRecord)this.argument;
                entries.put(((RecordHeader)record.payload).ownerId, record);
                break;
            }
            case 19:
                ((LookupIndex)this.target).entries.entrySet().removeIf(new OwnerFilter((Money)this.argument, 1));
                break;
            case 20: {
                HashMap entries = ((SessionIndex)this.target).entries;
                DataRecord record = (SessionRecord)this.argument;
                entries.put(((RecordHeader)record.payload).ownerId, record);
                break;
            }
            case 21:
                ((SessionIndex)this.target).entries.entrySet().removeIf(new OwnerFilter((Money)this.argument, 2));
                break;
            case 22: {
                HashMap entries = ((DeviceIndex)this.target).entries;
                DataRecord record = (DeviceRecord)this.argument;
                entries.put(((RecordHeader)record.payload).ownerId, record);
                break;
            }
            case 23:
                ((DeviceIndex)this.target).entries.entrySet().removeIf(new OwnerFilter((Money)this.argument, 3));
                break;
            case 24:
                ((DriverIndexImpl)this.target).state.emit((Boolean)this.argument);
                break;
            case 25:
                HashMap drivers = (HashMap)((DriverIndexImpl)this.target).cache.byId;
                // HashMap.remove returns null both for an absent id and for an id mapped to null,
                // and neither case emits.
                if (drivers.remove((Money)this.argument) != null) {
                    // As DispatchTask 1: a removed driver is announced by its id.
                    ((DriverIndexImpl)this.target).removed.emit(this.argument);
                    return;
                } else {
                    return;
                }
            case 26: {
                HashMap entries = ((PendingIndex)this.target).map;
                DataRecord record = (ServantRecord)this.argument;
                ((Map)entries.computeIfAbsent(((RecordHeader)record.payload).ownerId, new SwitchingFunction(26))).put(((RecordHeader)record.payload).itemId, record);
                break;
            }
            case 27:
                ((PendingIndex)this.target).map.entrySet().removeIf(new OwnerFilter((Money)this.argument, 4));
                break;
            case 28:
                SubjectCache subjectIndex = (SubjectCache)this.target;
                SubjectMessage message = (SubjectMessage)this.argument;
                Money id = message.id;
                List items = message.items;
                HashMap subjects = subjectIndex.map;
                Subject subject = (Subject)subjects.get(id);
                // A new subject takes the message's name and items as given, null items included.
                // An existing subject keeps its name and only swaps its items, with null turned
                // into an empty list.
                if (subject == null) {
                    subjects.put(id, new Subject(id, message.name, items));
                } else {
                    if (items == null) {
                        items = Collections.emptyList();
                    }

                    subject.items = items;
                }

                // Both branches emit the full values view of the subject map.
                subjectIndex.changes.emit(subjects.values());
                break;
            default: {
                DriverIndex taxiIndex = (DriverIndex)this.target;
                // Same removeIf pattern as case 11, but with EntryVisitor mode 1 on a DriverIndex.
                taxiIndex.map.entrySet().removeIf(new EntryVisitor(1, taxiIndex, (Money)this.argument));
                break;
            }
        }

    }
}
