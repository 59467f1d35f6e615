/*
 * Member-less interface that extends BindingView without adding anything.
 */
package app.driver.credit;

import presentation.BindingView;

public interface CreditInfoScreen extends BindingView {
}
