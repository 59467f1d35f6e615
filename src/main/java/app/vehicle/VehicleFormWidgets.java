package app.vehicle;

import android.view.View;

/** The vehicle edit form's header widgets, as the activity showing the form hands them out. */
public interface VehicleFormWidgets {
    View backButton();

    View title();

    View caption();

    View image();

    /** The form's inputs and buttons (app.vehicle.VehiclePresenter and VehicleFormView bind them). */
    View makeSelector();

    View photoEditor();

    View labelSelector();

    View modelField();

    View colorField();

    View yearField();

    View plateField();

    View labelField();

    View passengersField();

    View optionsField();

    View loadingIndicator();

    View exitButton();

    View confirmButton();
}
