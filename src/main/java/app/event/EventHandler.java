/*
 * EventHandler is one class that implements several single-method interfaces and chooses, by the
 * integer role fixed at construction, which branch each method runs. Each branch casts its Object
 * argument to the type that role expects. Some branches turn cache results and errors into
 * messages. Others filter or reclassify errors and card states, or map event, region, image,
 * card-number and phone data into Optionals, Maybes or actions. The bind branches fill list rows
 * from a settings item or a route stop.
 */
package app.event;

import actions.ImageAction;
import actions.ImageActionType;
import actions.ImageSelection;
import actions.RegionAction;
import actions.RegionActionType;
import api.ContentType;
import api.EventData;
import api.PhoneNumberState;
import api.RegionsData;
import listing.ItemBinder;
import listing.ItemViewBase;
import cardnumber.CardNumberFormat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import widget.TextWidget;
import errors.ErrorCodes;
import formatting.TextFormatter;
import functions.ValueConsumer;
import functions.ValueFunction;
import images.ImageId;
import intents.IntentResult;
import mapping.IndexedFunction;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import com.google.internal.firebase.inappmessaging.v1.ThickContent;
import observers.ValueObserver;
import operators.Function3;
import operators.Predicate2;
import app.payment2.CreditCardItem;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.core.Maybe;
import reactive.ValueSource;
import kotlin.Unit;
import preferences.RowItem;
import app.strings.SessionStateCode;
import app.order.ui.RouteStopItem;
import store.CachedResponse;
import strings.StringChecks;
import tasks.TaskHandler;
import app.driver.ui.RouteItemViewHolder;
import rows.RowViewHolder;
import views.LabelView;

import java.util.Optional;

/**
 * An instance is only usable through the interface and argument type its role expects, because
 * every branch casts without checking and a mismatch throws ClassCastException.
 */
public final class EventHandler implements ValueConsumer, ValueFunction, Predicate2,
  Function3, Supplier, ValueSource, TaskHandler, ItemBinder {

  /**
   * The role never changes after construction; a role with no case in a method falls to that
   * method's default, so role 3 passed to test classifies a Throwable and accepts codes 3 or 4.
   */
  public EventHandler(final int role) {
    this.role = role;
  }

  /**
   * The marker argument is ignored and role becomes 11, which no case matches, so every method
   * runs its default branch; apply, for example, returns PhoneNumberState.phoneNumber.
   */
  public EventHandler(final DefaultConstructorMarker marker) {
    role = 11;
  }

  /**
   * The observer is ignored and nothing is emitted to it.
   */
  @Override
  public void onEvent(final ValueObserver observer) {
  }

  @Override
  public void accept(final Object o) {
    // Role 0 receives a CachedResponse but never reads it; role 1 and every other role expect a
    // Throwable and append its message to the text they pass on.
    switch (role) {
      case 0: {
        final CachedResponse tensorItems = (CachedResponse) o;
        android.support.v4.media.session.b_2.k("Fetched from cache");
      }
      break;
      case 1: {
        android.support.v4.media.session.b_2
          .m("Cache read error: " + ((Throwable) o).getMessage());
      }
      break;
      default:
        android.support.v4.media.session.b_2
          .m("Impressions store read fail: " + ((Throwable) o).getMessage());
        break;
    }
  }

  @Override
  public boolean test(final Object o) {
    // Roles 4 and 22 accept only code 4, roles 23 and 24 only code 3, and roles 25, 27 and the
    // default accept either; a Throwable classified as 3 passes role 23 but fails role 4.
    switch (role) {
      case 4: {
        final Throwable error = (Throwable) o;
        return ErrorCodes.classify(error) == 4;
      }
      case 5: {
        // Unboxing means a null Boolean throws NullPointerException instead of returning false.
        final Boolean alreadyLoaded = (Boolean) o;
        return alreadyLoaded;
      }
      case 13: {
        final IntentResult intentResult = (IntentResult) o;
        return intentResult.kind == ContentType.IMAGE;
      }
      case 19: {
        final CreditCardItem phoneNumberState = (CreditCardItem) o;
        // Role 19 is true only when the card is neither saved nor verified, while role 20 checks
        // saved alone and ignores verified.
        return !(phoneNumberState.saved || phoneNumberState.verified);
      }
      case 20: {
        final CreditCardItem phoneNumberState = (CreditCardItem) o;
        return phoneNumberState.saved;
      }
      case 22: {
        final Throwable error = (Throwable) o;
        return ErrorCodes.classify(error) == 4;
      }
      case 23: {
        final Throwable error = (Throwable) o;
        return ErrorCodes.classify(error) == 3;
      }
      case 24: {
        final Throwable error = (Throwable) o;
        return ErrorCodes.classify(error) == 3;
      }
      case 25: {
        final Throwable error = (Throwable) o;
        final int code = ErrorCodes.classify(error);
        return code == 4 || code == 3;
      }
      case 27: {
        final Throwable error = (Throwable) o;
        final int code = ErrorCodes.classify(error);
        return code == 4 || code == 3;
      }
      default: {
        final Throwable error = (Throwable) o;
        final int code = ErrorCodes.classify(error);
        return code == 4 || code == 3;
      }
    }
  }

  @Override
  public Object apply(final Object o) {
    switch (role) {
      case 2: {
        final ThickContent payload = (ThickContent) o;
        final Maybe state;
        // Kind codes 0 to 3 wrap the payload in a one-item Maybe, and every other code yields an
        // empty Maybe, so no item reaches downstream.
        switch (SessionStateCode.codeOf(payload.getContent().getKind())) {
          case 0:
          case 1:
          case 2:
          case 3:
            state = Maybe.just(payload);
            break;
          case 4:
          case 5:
          default:
            android.support.v4.media.session.b_2
              .k("Filtering non-displayable message");
            state = MaybeEmpty.INSTANCE;
            break;
        }
        return state;
      }
      case 6: {
        // The Boolean is ignored; role 6 always yields Unit.INSTANCE.
        final Boolean internalTripRequested = (Boolean) o;
        return Unit.INSTANCE;
      }
      case 7: {
        final EventData eventData = (EventData) o;
        // Roles 7 and 8 give an empty Optional when the field is null, instead of a null result.
        return Optional.ofNullable(eventData.payload);
      }
      case 8: {
        final RegionsData regionsData = (RegionsData) o;
        return Optional.ofNullable(regionsData.regions);
      }
      case 9: {
        final Unit unused = (Unit) o;
        // Input is ignored; each call builds a new SELECT_REGION action with a null second
        // argument.
        return new RegionAction(RegionActionType.SELECT_REGION, null);
      }
        case 12:
          return (byte[]) o;
        case 14:
          {
            final IntentResult intentResult = (IntentResult) o;
            // A non-blank imageId selects EDIT_IMAGE, otherwise SET_IMAGE; both carry the uri and
            // the imageId.
            return new ImageAction(
              StringChecks.isNotBlank(intentResult.imageId) ?
                ImageActionType.EDIT_IMAGE :
                ImageActionType.SET_IMAGE,
              new ImageSelection(intentResult.uri, intentResult.imageId));
          }
        case 15: {
          final Optional<?> uid = (Optional<?>) o;
          // An empty Optional makes get throw NoSuchElementException.
          return (ImageId) uid.get();
        }
      case 16: {
        final ImageId imageId = (ImageId) o;
        return new ImageAction(ImageActionType.SET_DOCUMENT_IMAGE, imageId);
      }
        case 17: {
          // An empty Optional gives null here, so the result is an empty Optional if normalize
          // also returns null.
          final String value = (String) ((Optional<?>) o).orElse(null);
          final TextFormatter cardFormat = CardNumberFormat.formatter;
          // Strips spaces and keeps at most 19 characters.
          String cardNumber = StringChecks.normalize(value);
          // A normalized "1234 5678 9012 3456 7890" loses its four spaces to give 20 digits, then
          // is cut to "1234567890123456789".
          if (cardNumber != null) {
            cardNumber = cardNumber.replaceAll(" ", "");
            if (cardNumber.length() > 19)
              cardNumber = cardNumber.substring(0, 19);
          }
          return Optional.ofNullable(cardNumber);
      }
      case 18:
        final Optional<?> uid = (Optional<?>) o;
        // An empty Optional stays empty; a present value goes through IndexedFunction(29).
        return uid.map(new IndexedFunction(29));
      default:
        final PhoneNumberState state = (PhoneNumberState) o;
        return state.phoneNumber;
    }
  }

  @Override
  public Object get() {
    // No role supplies a value: every call throws IllegalStateException.
    throw new IllegalStateException();
  }

  @Override
  public void bind(final Object o, final ItemViewBase iRow) {
    // Role 21 hides the row title and binds the switch state, enablement and detail from the
    // RowItem.
    switch (role) {
      case 21: {
        final RowItem item = (RowItem) o;
        ((RowViewHolder) iRow).titleView.setVisible(false);
        // The title stays hidden; the switch and the detail line are bound as in TaskDispatcher.bind.
        final RowViewHolder row = (RowViewHolder) iRow;
        row.switchView.showChecked(item.checked);
        row.switchView.setEnabled(item.enabled);
        row.detailView.showDetail(item.detail);
        row.detailView.applyStyle(item.detailStyle);
        break;
      }
    default:
        final RouteItemViewHolder itemViewHolder = (RouteItemViewHolder) iRow;
        final RouteStopItem routeStopItem = (RouteStopItem) o;
        final LabelView textView = itemViewHolder.titleView;
        // The title is cleared and hidden; start and end text is always set, even when blank, so
        // earlier text is replaced, and each view shows only when its text is not blank.
        textView.setText((String) null);
        textView.setVisible(false);
        final TextWidget startTextView = itemViewHolder.startView;
        final String start = routeStopItem.start;
        startTextView.setTextValue(start);
        startTextView.setVisible(StringChecks.isNotBlank(start));
        final TextWidget endTextView = itemViewHolder.endView;
        final String end = routeStopItem.end;
        endTextView.setTextValue(end);
        endTextView.setVisible(StringChecks.isNotBlank(end));
        itemViewHolder.iconView.setValue(routeStopItem.icon);
        break;
    }
  }

  /** Selects which of the implemented operations each call performs. */
  public final int role;
}
