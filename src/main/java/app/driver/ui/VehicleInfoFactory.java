/*
 * Creates a new wrapper for one vehicle-details control of its activity on every invoke, picked by
 * the kind fixed at construction. Kinds 0 to 8 each name one view id, and every other kind builds
 * a VehicleInfoView around the activity itself.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import kotlin.jvm.functions.Function0;

import views.FieldView;
import views.LabelView;
import views.PhoneState;
import views.SpinnerView;

public final class VehicleInfoFactory implements Function0 {
    /**
     * 0 gives the model field, 1 the make spinner, 2 the make required-message label, 3 the year,
     * 4 the model required message, 5 the year required message, 6 the plate number, 7 the colour,
     * and 8 the plate required message. Kinds 3 to 8 are PhoneState wrappers.
     */
    public final int kind;
    public final DriverVehicleInfoActivity activity;

    public VehicleInfoFactory(DriverVehicleInfoActivity driverVehicleInfoActivity, int kind) {
        this.kind = kind;
        this.activity = driverVehicleInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DriverVehicleInfoActivity driverVehicleInfoActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                return new FieldView(driverVehicleInfoActivity, R.id.driver_vehicle_model);
            }
            case 1: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                // The make is a SpinnerView, the only selection control this factory builds.
                return new SpinnerView(driverVehicleInfoActivity, R.id.driver_vehicle_make);
            }
            case 2: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                return new LabelView(driverVehicleInfoActivity, R.id.driver_vehicle_make_required_field_msg);
            }
            case 3: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                // From this kind through kind 8, inputs and their required messages alike are
                // wrapped in PhoneState.
                return new PhoneState(driverVehicleInfoActivity, R.id.driver_vehicle_year);
            }
            case 4: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                return new PhoneState(driverVehicleInfoActivity, R.id.driver_vehicle_model_required_field_msg);
            }
            case 5: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                return new PhoneState(driverVehicleInfoActivity, R.id.driver_vehicle_year_required_field_msg);
            }
            case 6: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                return new PhoneState(driverVehicleInfoActivity, R.id.driver_vehicle_plate_no);
            }
            case 7: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                return new PhoneState(driverVehicleInfoActivity, R.id.driver_vehicle_color);
            }
            case 8: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                return new PhoneState(driverVehicleInfoActivity, R.id.driver_vehicle_plate_no_required_field_msg);
            }
            default: {
                int defaultIndex = DriverVehicleInfoActivity.DEFAULT_INDEX;
                // The activity is passed as both constructor arguments.
                return new VehicleInfoView(driverVehicleInfoActivity, driverVehicleInfoActivity);
            }
        }
    }
}
