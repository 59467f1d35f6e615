/*
 * Joins the presenter and view contracts without adding any member of its own.
 */
package app.vehicle;

import ui.ViewContract;

import platform.PresenterContract;

public interface VehicleFormContract extends PresenterContract, ViewContract {

}
