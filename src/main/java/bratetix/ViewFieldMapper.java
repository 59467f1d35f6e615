/*
 * Maps one value to another, picked by the kind given at construction; implementing both the
 * java.util.function and RxJava Function types lets one instance serve Optional.map,
 * Comparator.comparing or an Observable operator. Kinds 0 to 5 serve the region picker; kind -1
 * handles list swipes through swiped; the rest cast an activity host to its concrete class to
 * reach a field or Lazy value, quote a Pointer's text, look up a CipherKind or parse an IPv4
 * subnet pattern.
 */
package bratetix;

import app.cipher.CipherKind;

import com.lanviren.taxi.android.presentation.flocash.FlocashPaymentActivity;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.android.presentation.view.BrateTixActivity;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import com.lanviren.taxi.driver.view.SelectItemActivity;

import common.ComparatorWrapper;
import common.Formats;
import app.util.KeyedValue;

import controls.FlocashOptions;
import controls.PaymentOptions;
import controls.PaymentSummary;
import app.screens.RecaptchaHandle;

import documents.DocumentsHost;

import app.driver.ui.DefaultIconValueViewB;
import driverui.DocumentsConfig;
import driverui.DriverPaymentSettings;

import flocash.FlocashHost;

import binding.SwitchBinding;

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listpage.ListPageHost;

import network.Ipv4Address;
import network.Ipv4Patterns;
import network.Ipv4Range;

import paymentstatus.PaymentStatusHost;

import app.companies.CompanyItem;

import server.Pointer;

import T7.LocationHost;

import selectitem.SelectHost;

import tasks.RegionTask;
import tasks.TaskState;

import text.Quoting;

// One mapping per kind; most kinds read a lazily created view model from an activity.
public final class ViewFieldMapper implements Function, io.reactivex.rxjava3.functions.Function {
    /**
     * Fixed per instance; any kind without a case, such as 29 or above, falls to the default
     * branch.
     */
    public final int kind;
    /** The list whose swipes kind -1 takes (see swiped); null for the other kinds. */
    public SwitchBinding binding;

    public ViewFieldMapper(int i) {
        this.kind = i;
    }

    /**
     * Swipe form: kind -1 sends every apply to swiped, which reads and replaces the binding's
     * items.
     */
    public ViewFieldMapper(SwitchBinding binding) {
        this.kind = -1;
        this.binding = binding;
    }

    /**
     * The two steps a swipe of the bound list takes before it is an action: a swiped row is accepted
     * (a Maybe of its position and the row) only while the list still shows it, otherwise nothing;
     * an accepted row (position, row) is taken off the list shown and passed on.
     */
    private Object swiped(Object row) {
        // A KeyedValue is a row already accepted by the first step; any other object is a freshly
        // swiped row.
        if (row instanceof KeyedValue) {
            // The shown list is copied, so binding.items is not changed in place; remove(Object)
            // drops only the first equal row, and a row no longer present leaves the copy as it
            // was.
            List rows = new ArrayList(binding.items);
            rows.remove(((KeyedValue) row).value);
            binding.setItems(rows);
            return row;
        }
        // indexOf compares by equals: a row at index 3 yields Maybe of (3, row), a row already
        // gone yields an empty Maybe, so swiping one row twice emits nothing the second time.
        int position = binding.items.indexOf(row);
        return position < 0 ? Maybe.empty() : Maybe.just(new KeyedValue(position, row));
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case -1:
                return swiped(obj);
            case 0:
                // Lazy.getValue builds the RegionTask on the first call and returns the same one
                // afterwards.
                return (RegionTask) ((kotlin.Lazy) ((BrateTixActivity) ((BrateTixView) obj)).regionTask).getValue();
            case 1:
                return ((PickerRow) obj).source;
            case 2:
                // The title is RowFieldSupplier kind 0, the source's code text; kind 5 sorts by
                // it.
                return (String) ((PickerRow) obj).title.get();
            case 3:
                // Only the first plus goes: "+44" becomes "44" and "1+2+3" becomes "12+3".
                return ((String) obj).replaceFirst("\\+", "");
            case 4:
                // Lowercases by the default locale; RowFilter lowercases the query again.
                return ((String) obj).toLowerCase();
            case 5:
                // String natural order is case sensitive: "Zambia" sorts before "albania";
                // Comparator.comparing throws on a null title.
                return new ComparatorWrapper(Comparator.comparing(new ViewFieldMapper(2)));
            case 6:
                return Quoting.wrap("\"", ((Pointer) obj).getText(), "\"");
            case 7:
                return Quoting.wrap("\"", ((Pointer) obj).getText(), "\"");
            case 8:
                // Kinds 8 to 13 cast the host to DriverPaymentStatusActivity and return one of its
                // Lazy values, created on first access; any other host class fails the cast.
                return (RecaptchaHandle) ((kotlin.Lazy) ((DriverPaymentStatusActivity) ((PaymentStatusHost) obj)).getRecaptchaHandle()).getValue();
            case 9:
                return (DriverPaymentSettings) ((kotlin.Lazy) ((DriverPaymentStatusActivity) ((PaymentStatusHost) obj)).getPaymentSettings()).getValue();
            case 10:
                return (RecaptchaHandle) ((kotlin.Lazy) ((DriverPaymentStatusActivity) ((PaymentStatusHost) obj)).getSecondRecaptchaHandle()).getValue();
            case 11:
                return (DefaultIconValueViewB) ((kotlin.Lazy) ((DriverPaymentStatusActivity) ((PaymentStatusHost) obj)).getIconValueView()).getValue();
            case 12:
                return (PaymentOptions) ((kotlin.Lazy) ((DriverPaymentStatusActivity) ((PaymentStatusHost) obj)).getPaymentOptions()).getValue();
            case 13:
                return (PaymentSummary) ((kotlin.Lazy) ((DriverPaymentStatusActivity) ((PaymentStatusHost) obj)).getPaymentSummary()).getValue();
            case 14:
                // Kinds 14 to 18 read activity fields directly, with no Lazy, so they return
                // whatever each field holds when called.
                return ((DriverTurnOnLocationServicesActivity) ((LocationHost) obj)).locationPanel;
            case 15:
                return ((DriverTurnOnLocationServicesActivity) ((LocationHost) obj)).locationSwitch;
            case 16:
                return ((DriverTurnOnLocationServicesActivity) ((LocationHost) obj)).locationHeader;
            case 17:
                return ((DriverTurnOnLocationServicesActivity) ((LocationHost) obj)).locationButtonPrimary;
            case 18:
                return ((DriverTurnOnLocationServicesActivity) ((LocationHost) obj)).locationButtonSecondary;
            case 19:
                return (RecaptchaHandle) ((kotlin.Lazy) ((SelectItemActivity) ((SelectHost) obj)).recaptchaHandle).getValue();
            case 20:
                return (TaskState) ((kotlin.Lazy) ((SelectItemActivity) ((SelectHost) obj)).taskState).getValue();
            case 21:
                // Expects a KeyedValue whose value is a CompanyItem (the company page's pick).
                return ((CompanyItem) ((KeyedValue) obj).value).code;
            case 22:
                Integer num = (Integer) obj;
                // The lookup map is created on first use.
                CipherKind.cipherMap = (Map) Formats.getOrCreate(CipherKind.cipherMap, new Yf.k(6));
                return (CipherKind) CipherKind.cipherMap.get(num);
            case 23:
                return (RecaptchaHandle) ((kotlin.Lazy) ((FlocashPaymentActivity) ((FlocashHost) obj)).recaptchaHandle).getValue();
            case 24:
                return (FlocashOptions) ((kotlin.Lazy) ((FlocashPaymentActivity) ((FlocashHost) obj)).flocashOptions).getValue();
            case 25:
                return (DocumentsConfig) ((kotlin.Lazy) ((DriverPayoutDocumentsActivity) ((DocumentsHost) obj)).documentsLazy).getValue();
            case 26:
                // Null input throws NullPointerException and input with no match throws
                // IllegalArgumentException; find accepts a match anywhere in the string, so only
                // the matched part is used.
                String str = (String) obj;
                Pattern pattern = Ipv4Patterns.subnetPattern;
                Objects.requireNonNull(str);
                Matcher matcher = Ipv4Patterns.subnetPattern.matcher(str);
                if (matcher.find()) {
                    String group = matcher.group(0);
                    String group2 = matcher.group(1);
                    String group3 = matcher.group(3);
                    if (group3 == null) {
                        return new Ipv4Address(group2);
                    }
                    int indexOf = group3.indexOf("-");
                    if (indexOf < 0) {
                        return new Ipv4Address(group);
                    }
                    // Group 3 is split at its first dash: "24-24" gives an address of group 1 plus
                    // "/24", "16-24" an Ipv4Range from 16 to 24, "24-16" throws, and a non-numeric
                    // side throws NumberFormatException.
                    int parseInt = Integer.parseInt(group3.substring(0, indexOf));
                    int parseInt2 = Integer.parseInt(group3.substring(indexOf + 1));
                    if (parseInt == parseInt2) {
                        return new Ipv4Address(group2 + "/" + parseInt);
                    } else if (parseInt < parseInt2) {
                        return new Ipv4Range(group2, parseInt, parseInt2);
                    } else {
                        throw new IllegalArgumentException("Range cannot be reversed in pattern: ".concat(str));
                    }
                } else {
                    throw new IllegalArgumentException("Wrong IPv4 subnet pattern: ".concat(str));
                }
            case 27:
                // Kinds 27, 28 and the default, which also takes any unknown kind, cast the input
                // to ListPageActivity.
                return (RecaptchaHandle) ((kotlin.Lazy) ((ListPageActivity) ((ListPageHost) obj)).recaptchaHandle).getValue();
            case 28:
                return (RecaptchaHandle) ((kotlin.Lazy) ((ListPageActivity) ((ListPageHost) obj)).secondRecaptchaHandle).getValue();
            default:
                return (TaskState) ((kotlin.Lazy) ((ListPageActivity) ((ListPageHost) obj)).taskState).getValue();
        }
    }
}
