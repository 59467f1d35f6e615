/*
 * Transforms a Money value: the object held by the DispatchHolder is cast to QueryService, queried
 * with that money, and the result is mapped through a MultiSourceAdapter chosen by kind.
 */
package app.core2;

import model.Money;

import app.dispatch7.QueryService;

import app.ui3.DispatchHolder;

public final class ResponseMapper implements functions.Transform {
    public final int kind;
    public final DispatchHolder source;

    public ResponseMapper(DispatchHolder dispatch, int code) {
        kind = code;
        source = dispatch;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Money money = (Money) value;
        switch (kind) {

            // Kind 0 selects adapter code 11; every other kind, including negative values, falls
            // to code 12.
            case 0:
                return ((QueryService) source.value).query(money).map(new MultiSourceAdapter(11));
            default:
                return ((QueryService) source.value).query(money).map(new MultiSourceAdapter(12));
        }
    }
}
