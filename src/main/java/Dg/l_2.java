package Dg;

/**
 * A lazily made value of a screen (a view looked up on first read). It is kotlin.Lazy; A3.LazyHelper
 * makes the screens' lazy fields as this type, so the view-field getters can read them through it
 * (app.orders.ValueMapper reads them as app.lazy.Lazy, app.driver.credit.ActivityFieldExtractor as
 * app.lazy.LazyValue).
 */
public interface l_2<T> extends app.lazy.LazyValue<T> {
}
