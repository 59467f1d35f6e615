/*
 * Provides list-row binders, event mappers, filters, equality checks and component factories for
 * the home screen and its forms, with one instance per role. In every interface method, the kind
 * set in the constructor picks the switch branch, and kinds with no branch of their own fall to
 * that method's default. The only state is kind, so instances are fixed at creation.
 * HomeController uses kinds 0 and 1 to turn exit clicks into EXIT and LOGOUT_ACCOUNT navigation
 * events.
 */
package app.screen2;

import app.account.Profile;
import app.account.TitledItem;

import app.cells.TitleBinding;

import results.ResultCallback;

import app.companies.CompanyItem;

import app.container.UrlManager;

import app.util.KeyedValue;

import app.driver.ui.DetailViewHolder;
import app.driver.ui.InputRowViewHolder;
import app.driver.ui.OptionViewHolder;
import app.driver.ui.TitleViewHolder;

import app.events.AccountEvent;
import app.events.DohRequest;
import app.events.InputStep;
import app.events.NavigationAction;
import app.events.NavigationEvent;
import app.events.TimingStore;
import app.events.UpdateEvent;
import app.events.UpdateState;

import app.factory.ComponentFactory;

import app.form.DetailItem;
import app.form.DetailItemView;
import app.form.InputField;
import app.form.InputFieldView;

import app.functions.Combiner;
import app.functions.EqualityTest;
import operators.Function3;
import operators.Predicate2;

import app.injection.ProviderModule;

import app.input.InputState;

import app.list.ItemBinder;
import app.list.UrlCodec;

import app.notifications.NotificationItem;
import app.notifications.NotificationItemView;
import app.notifications.ui.NotificationViewHolder;

import app.options.OptionItem;
import app.options.OptionItemView;

import app.result.EmptyResult;

import io.reactivex.rxjava3.core.Single;

import app.state.LinkedState;

import app.screens.RecaptchaHandle;

import app.widget.InputView;

import android.view.View;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import app.orders2.PostedAction;

import java.util.Optional;

/**
 * Implements several small callbacks in one class; {@code kind} selects which one is used.
 */
public final class EventMapper implements Function3, ItemBinder, Predicate2, Combiner, ComponentFactory, EqualityTest {

    /**
     * A kind matters only to the methods with a case for it; in every other method it takes the
     * default branch, so kind 0 in test negates a Boolean.
     */
    public final int kind;
    public EventMapper(int kind) { this.kind = kind; }

    public EventMapper(ProviderModule module) {
        // The module argument is not read; such instances behave as kind 12.
        kind = 12;
    }

    @Override
    public Object apply(Object value, Object other) {
        // As a view's event factory (ActionStore) an action and its payload make the event: kind 22
        // the license events, other kinds the contact settings events.
        if (value instanceof Enum) return kind == 22 ? new events.LicenseEvent((Enum) value, other) : new app.ui.contract.ListEvent((Enum) value, other);
        // Non-enum input must be a LinkedState. Its next field is set to other, and other is
        // returned as the assignment's value; any other type fails with ClassCastException.
        return ((LinkedState) value).next = (LinkedState) other;
    }

    @Override
    public boolean test(Object value) {
        // Only kind 3 checks that an Optional holds a value. Every other kind, including 20, 22
        // and 24, negates a Boolean, so a null value fails on unboxing.
        switch (kind) {
            case 3:  return ((Optional) value).isPresent();
            case 20: return !(boolean) (Boolean) value;
            case 22: return !(boolean) (Boolean) value;
            case 24: return !(boolean) (Boolean) value;
            default: return !(boolean) (Boolean) value;
        }
    }

    @Override
    public Object apply(Object value) {
        // Most branches ignore the input and return a fixed event or result. Only kinds 4, 7, 11
        // and 29 read the value.
        switch (kind) {
            case 0:
                return new NavigationEvent(NavigationAction.EXIT, null);

            case 1:
                return new NavigationEvent(NavigationAction.LOGOUT_ACCOUNT, null);

            case 4:
                // Optional.get throws NoSuchElementException when the Optional is empty.
                return (LinkedState) ((Optional) value).get();

            case 7:
            {
                Object profile = ((KeyedValue) value).value;
                // A null value selects the public sign-up event with no id; otherwise the event
                // carries the profile's id.
                return profile != null
                        ? new AccountEvent(TimingStore.PROFILE_SELECTED, ((Profile) profile).id)
                        : new AccountEvent(TimingStore.PUBLIC_SIGN_UP, null);
            }

            case 8:
                return ResultCallback.INSTANCE;

            case 11:
            {
                Optional update = (Optional) value;
                // Fails with NoSuchElementException on an empty Optional, just as kind 4 does.
                return new UpdateEvent(UpdateState.AVAILABLE_SHOW_APP_UPDATE, update.get());
            }

            // Kinds 15, 16, 18 and 19 all discard the input and return a Single that emits
            // EmptyResult.INSTANCE.
            case 15:
                return Single.just(EmptyResult.INSTANCE);

            case 16:
                return Single.just(EmptyResult.INSTANCE);

            case 18:
                return Single.just(EmptyResult.INSTANCE);

            case 19:
                return Single.just(EmptyResult.INSTANCE);

            case 21:
                return new DohRequest(InputStep.NAME_INPUT_COMPLETED, null);

            case 23:
                return new DohRequest(InputStep.PHONE_INPUT_COMPLETED, null);

            case 25:
                return new DohRequest(InputStep.EMAIL_INPUT_COMPLETED, null);

            case 29:
                // A search filter change passes unchanged; ActionCallback 12 makes its payload.
                return value;

            // Every kind without a case lands here, so an unexpected kind yields an
            // emergency-phone completion request instead of failing.
            default:
                return new DohRequest(InputStep.EMERGENCY_PHONE_INPUT_COMPLETED, null);
        }
    }

    @Override
    public void bind(Object value, UrlCodec holder) {
        // Each branch casts the holder to the view holder that matches its item type, so pairing a
        // kind with the wrong holder fails with ClassCastException.
        switch (kind) {
            case 2:
            {
                TitledItem info = (TitledItem) value;
                RecaptchaHandle titleText = ((TitleViewHolder) (TitleBinding) holder).titleText;
                String title = info.title;
                titleText.setText(title);
                return;
            }

            case 9:
            {
                InputField item = (InputField) value;
                InputRowViewHolder row = (InputRowViewHolder) (InputFieldView) holder;
                RecaptchaHandle labelText = row.labelText;
                String label = item.label;
                labelText.setText(label);
                InputView input = row.input;
                input.setText(item.value);
                // The state is set on every bind, ERROR or NORMAL, so a reused row does not keep a
                // previous field's error.
                input.setState(item.hasError ? InputState.ERROR : InputState.NORMAL);
                return;
            }

            case 10:
            {
                DetailItem trip = (DetailItem) value;
                DetailViewHolder row = (DetailViewHolder) (DetailItemView) holder;
                RecaptchaHandle titleText = row.titleText;
                String title = trip.title;
                titleText.setText(title);
                RecaptchaHandle subtitleText = row.subtitleText;
                subtitleText.setText(trip.subtitle);
                KeyedValue data = trip.data;
                // The data value goes through dataState rather than being shown as text.
                row.dataState.setValue(data);
                RecaptchaHandle footerText = row.footerText;
                footerText.setText(trip.footer);
                return;
            }

            case 12:
                // binding this item type always fails
                throw null;

            case 13:
            {
                NotificationItem item = (NotificationItem) value;
                NotificationViewHolder row = (NotificationViewHolder) (NotificationItemView) holder;
                RecaptchaHandle titleText = row.titleText;
                String title = item.content.title;
                titleText.setText(title);
                RecaptchaHandle bodyText = row.bodyText;
                String body = item.content.body;
                bodyText.setText(body);
                return;
            }

            default:
            {
                // Option rows: besides the texts, the item's selected flag is applied to the whole
                // row view.
                OptionItem item = (OptionItem) value;
                OptionViewHolder row = (OptionViewHolder) (OptionItemView) holder;
                RecaptchaHandle titleText = row.titleText;
                String title = item.title;
                titleText.setText(title);
                RecaptchaHandle subtitleText = row.subtitleText;
                subtitleText.setText(item.subtitle);
                View itemView = row.itemView;
                boolean selected = item.selected;
                itemView.setSelected(selected);
                // Only selected rows queue a PostedAction(row, 16) on the view's message queue, so
                // it runs after this bind has returned.
                if (selected) {
                    itemView.post(new PostedAction(row, 16));
                }
                return;
            }
        }
    }

    @Override
    public boolean isSame(Object value, Object other) {
        // Kind 17 compares company ids with equals, which needs a non-null id on the current item;
        // every other kind compares option ids with ==.
        switch (kind) {
            case 17:
            {
                CompanyItem current = (CompanyItem) value;
                CompanyItem saved = (CompanyItem) other;
                return current.id.equals(saved.id);
            }

            default:
            {
                OptionItem current = (OptionItem) value;
                OptionItem saved = (OptionItem) other;
                return current.id == saved.id;
            }
        }
    }

    @Override
    public Object create(UrlManager container) {
        // The container passes through unchanged: kind 6 goes to AbtRegistrar.a and every other
        // kind to FirebasePerfRegistrar.a.
        switch (kind) {
            case 6:
                return AbtRegistrar.a(container);
            default:
                return FirebasePerfRegistrar.a(container);
        }
    }
}
