package app.core;

import Yf.g_2;
import Yf.t_2;

import app.dispatch3.DriverSessionPresenter;

import app.dispatch6.SwitchDispatcher;

import app.geo.AddressRequest;
import geo.GeoPoint;

import app.geocoding.AddressResolver;

import app.logging.Logger;

import app.numberformat.TokenRecord;

import app.platform.GeocodingSource;

import app.wiring.TokenStore;

import w2.B_2;

public final class RouteHandler implements AddressResolver {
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
    public final g_2 resolve(GeoPoint geoPoint) {
        switch (this.kind) {
            case 0:
                return ((GeocodingSource) this.delegate).resolve(geoPoint);
            default:
                DriverSessionPresenter driverSessionPresenter = (DriverSessionPresenter) this.delegate;
                AddressRequest request = new AddressRequest();
                request.location = geoPoint;
                TokenStore tokenStore = driverSessionPresenter.tariffCache;
                TokenRecord record = tokenStore.cached;
                if (record == null) {
                    record = tokenStore.load();
                }
                request.token = record.value();
                t_2 response = driverSessionPresenter.requestAddress(request);
                SwitchDispatcher dispatcher = new SwitchDispatcher(1);
                response.getClass();
                return B_2.l(new fg.e_2(response, dispatcher, 1));
        }
    }
}
