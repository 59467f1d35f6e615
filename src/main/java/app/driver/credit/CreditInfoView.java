/*
 * BindingView type with no members; credit code casts host activities to it.
 */
package app.driver.credit;

import presentation.BindingView;

public interface CreditInfoView extends BindingView {
}
