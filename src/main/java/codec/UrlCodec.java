package codec;

import binding.PresenterBase;

import widgets.DialogHost;

/**
 * The vehicle form's dialogs (app.vehicle.VehicleFormView.dialogs): the action sheets and info
 * dialogs of the form, whose chosen actions' events the form's bindings merge (results).
 */
public class UrlCodec extends DialogHost {

    public UrlCodec(PresenterBase owner) {
        super(owner);
    }
}
