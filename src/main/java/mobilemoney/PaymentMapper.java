package mobilemoney;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the offered top-up methods into the two sections of the top-up screen: kind 17 keeps the
 * mobile-money methods (those a MobileMoneyScreen pays with, named "mobile money" by their
 * string form), kind 16 keeps every other method.
 */
public final class PaymentMapper implements Function<Object, Object> {
    public final int kind;

    public PaymentMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        List methods = (List) value;
        ArrayList section = new ArrayList();
        for (Object method : methods) {
            boolean mobileMoney = String.valueOf(method).toLowerCase().replace("_", " ").contains("mobile money");
            switch (kind) {
                case 17:
                    if (mobileMoney) section.add(method);
                    break;
                case 16:
                    if (!mobileMoney) section.add(method);
                    break;
                default:
                    throw new IllegalStateException("PaymentMapper kind " + kind + " is unknown");
            }
        }
        return section;
    }
}
