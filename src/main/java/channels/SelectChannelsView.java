package channels;

import presentation.BindingView;

/**
 * The view contract of the screen where the driver picks the working channels (DriverSelectChannelsActivity): the rider-help and emergency phones, the driver-help link and the select button.
 */
public interface SelectChannelsView extends BindingView {
}
