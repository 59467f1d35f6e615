/*
 * Backs the vehicle-info form. onCreate sets the keyboard to hidden, then sets the layout. The
 * VehicleFormWidgets overrides look up one view by id on every call instead of caching it. Ten
 * private views, VehicleInfoFactory kinds 0 to 9, are built only when first read.
 */
package com.lanviren.taxi.driver.view

import A3.LazyHelper
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.vehicle.VehicleFormWidgets
import com.lanviren.taxi.driver.R
import app.driver.ui.ProgressDialogActivity
import app.vehicle.VehicleFormContract
import app.driver.ui.VehicleInfoFactory
import u3.ActivityLauncher

class DriverVehicleInfoActivity : ProgressDialogActivity(), VehicleFormContract, VehicleFormWidgets {

    private val backgroundView by LazyHelper.createLazy(VehicleInfoFactory(this, 0))
    private val formView by LazyHelper.createLazy(VehicleInfoFactory(this, 1))
    private val locationNameView by LazyHelper.createLazy(VehicleInfoFactory(this, 2))
    private val vehicleNameView by LazyHelper.createLazy(VehicleInfoFactory(this, 3))
    private val vehicleColorView by LazyHelper.createLazy(VehicleInfoFactory(this, 4))
    private val licencePlateView by LazyHelper.createLazy(VehicleInfoFactory(this, 5))
    private val hasCarseatBoosterSeatView by LazyHelper.createLazy(VehicleInfoFactory(this, 6))
    private val hasCarseatView by LazyHelper.createLazy(VehicleInfoFactory(this, 7))
    private val hasCarseatSharedPricingView by LazyHelper.createLazy(VehicleInfoFactory(this, 8))
    private val doneButtonView by LazyHelper.createLazy(VehicleInfoFactory(this, 9))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard hidden when the window first gets focus, and
        // it is applied before the layout is set.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        ActivityLauncher.setLayout(this, R.layout.activity_driver_vehicle_info)
    }

    // The vehicle form's widgets (app.vehicle.VehicleFormView binds them).
    override fun backButton(): View = findViewById(R.id.driver_vehicle_back)
    /**
     * Each override calls findViewById anew, so repeated calls search the view tree each time
     * rather than returning a stored reference.
     */
    override fun title(): View = findViewById(R.id.driver_vehicle_title)
    override fun caption(): View = findViewById(R.id.driver_vehicle_caption)
    override fun image(): View = findViewById(R.id.driver_vehicle_image)
    override fun makeSelector(): View = findViewById(R.id.driver_vehicle_make)
    /**
     * image and photoEditor both return driver_vehicle_image, so anything bound to either acts on
     * the same widget.
     */
    override fun photoEditor(): View = findViewById(R.id.driver_vehicle_image)
    /**
     * labelSelector uses driver_vehicle_photo_label, while labelField uses driver_vehicle_label,
     * so they are separate views.
     */
    override fun labelSelector(): View = findViewById(R.id.driver_vehicle_photo_label)
    override fun modelField(): View = findViewById(R.id.driver_vehicle_model)
    override fun colorField(): View = findViewById(R.id.driver_vehicle_color)
    override fun yearField(): View = findViewById(R.id.driver_vehicle_year)
    override fun plateField(): View = findViewById(R.id.driver_vehicle_plate_no)
    override fun labelField(): View = findViewById(R.id.driver_vehicle_label)
    override fun passengersField(): View = findViewById(R.id.driver_vehicle_passengers)
    override fun optionsField(): View = findViewById(R.id.driver_vehicle_options)
    override fun loadingIndicator(): View = findViewById(R.id.driver_vehicle_loading)
    /**
     * backButton and exitButton both resolve to driver_vehicle_back, so they are one widget.
     */
    override fun exitButton(): View = findViewById(R.id.driver_vehicle_back)
    override fun confirmButton(): View = findViewById(R.id.driver_vehicle_done)

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
