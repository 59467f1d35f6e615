/*
 * Resolves a GeoPoint to an address as a Maybe, using one of two strategies chosen by the
 * constructor and kept in a single Object field. Kind 0 forwards to a GeocodingSource. Kind 1
 * builds an AddressRequest carrying the point and a token, and sends it through a
 * DriverSessionPresenter. resolve casts the delegate according to kind.
 */
package app.core;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import app.dispatch3.DriverSessionPresenter;

import app.dispatch6.SwitchDispatcher;

import app.geo.AddressRequest;
import geo.GeoPoint;

import app.geocoding.AddressResolver;

import app.logging.Logger;

import app.numberformat.TokenRecord;

import app.platform.GeocodingSource;

import app.wiring.TokenStore;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;


public final class RouteHandler implements AddressResolver {
    /**
     * 0 when built from a GeocodingSource and 1 when built from a DriverSessionPresenter; resolve
     * treats any non-zero value as the presenter case.
     */
    public final int kind;
    public final Object delegate;

    public RouteHandler(GeocodingSource geocodingSource) {
        this.kind = 0;
        this.delegate = geocodingSource;
        Logger.forClass(RouteHandler.class);
    }

    public RouteHandler(DriverSessionPresenter driverSessionPresenter) {
        this.kind = 1;
        this.delegate = driverSessionPresenter;
    }

    @Override
    public final Maybe resolve(GeoPoint geoPoint) {
        switch (this.kind) {
            case 0:
                return ((GeocodingSource) this.delegate).resolve(geoPoint);
            default:
                DriverSessionPresenter driverSessionPresenter = (DriverSessionPresenter) this.delegate;
                AddressRequest request = new AddressRequest();
                request.location = geoPoint;
                TokenStore tokenStore = driverSessionPresenter.tariffCache;
                // Uses the token store's cached record when present and calls load() otherwise.
                // load must not return null, since value() is called on its result.
                TokenRecord record = tokenStore.cached;
                if (record == null) {
                    record = tokenStore.load();
                }
                request.token = record.value();
                Single response = driverSessionPresenter.requestAddress(request);
                SwitchDispatcher dispatcher = new SwitchDispatcher(1);
                response.getClass();
                // requestAddress is called as soon as resolve runs. The flat-map from the Single
                // into a Maybe through SwitchDispatcher(1) happens only when the result is
                // subscribed.
                return RxJavaPlugins.onAssembly(new SingleFlatMapMaybe(response, dispatcher));
        }
    }
}
