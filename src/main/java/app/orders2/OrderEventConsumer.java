/*
 * Reacts to values from order-screen streams by posting commands to the target fragment or closing
 * it, with kind choosing the reaction. test keeps only values that are the very order instance the
 * fragment holds.
 */
package app.orders2;

import model.CancelReason;
import orders.CancelTarget;
import domain.OrderStatus;
import commands.OrderCommand;
import orders.Order;
import screen.Screen;
import app.pricing.RideStatusSets;
import app.util.KeyedValue;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

public final class OrderEventConsumer implements Consumer, Predicate {
   public final int kind;
   public final OrderFragment target;

   public OrderEventConsumer(OrderFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      switch(this.kind) {
      case 0: {
         Boolean hasUnread = (Boolean)value;
         // Unboxing here makes a null value throw before anything is posted.
         hasUnread.booleanValue();
         this.target.post(OrderCommand.SET_HAS_UNREAD_MESSAGES, hasUnread);
         return;
      }
      case 1: {
         Throwable error = (Throwable)value;
         this.target.getLogger().error("Impossible to display the route", error);
         return;
      }
      case 2: {
         List route = (List)value;
         this.target.post(OrderCommand.SHOW_ROUTE, route);
         return;
      }
      case 4: {
         Order order = (Order)value;
         Screen screen = this.target;
         CancelTarget cancelTarget = order.cancelTarget;
         // An order with a cancel target reports its disposal; an order without one just closes
         // the screen.
         if (cancelTarget != null) {
            screen.post(OrderCommand.NOTIFY_ORDER_DISPOSED, cancelTarget);
         } else {
            screen.close();
         }
         return;
      }
      default: {
         Order order = (Order)value;
         Screen screen = this.target;
         OrderStatus status = order.getStatus();
         // Only the two listed cancellation statuses post anything; every other status is ignored.
         if (status == OrderStatus.CANCELLED_BY_DISPATCHER || status == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO) {
            OrderCommand command = OrderCommand.NOTIFY_ORDER_CANCELLED;
            OrderStatus currentStatus = order.getStatus();
            // The reason is looked up only when the status is in the cancelled set; otherwise null
            // is sent with the status.
            CancelReason reason = RideStatusSets.cancelledStatuses.contains(currentStatus) ? order.getReason(currentStatus, false) : null;
            screen.post(command, new KeyedValue(status, reason));
         }
         return;
      }
      }
   }

   @Override
   public boolean test(Object value) {
      // Compares by reference rather than equals, so an equal but distinct order instance fails
      // the test.
      return (Order)value == this.target.getOrder();
   }
}
