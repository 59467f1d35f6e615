/*
 * Drives a recipient search screen. apply turns an optional query into a Single list of
 * recipients, and accept, chosen by kind, shows progress, closes the screen or shows the results.
 * The pipeline built in apply uses a kind 0 instance of this class, so progress appears when the
 * request is subscribed.
 */
package app.orders2;

import api.RecipientQuery;
import driver.bubble.OrderIdMatcher;
import commands.RecipientsCommand;
import jobs.SearchType;
import screen.Screen;
import recipients.RecipientMapper;
import repository.RecipientRepository;
import app.dispatch4.TaskRunner2;
import util.Checks;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class RecipientSearch implements Consumer, Function {
   public final int kind;
   public final SearchViewModel owner;

   public RecipientSearch(SearchViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void accept(Object value) {
      switch(this.kind) {
      case 0: {
         Disposable disposable = (Disposable)value;
         this.owner.post(RecipientsCommand.SHOW_PROGRESS, Boolean.TRUE);
         return;
      }
      case 1: {
         Boolean done = (Boolean)value;
         Screen screen = this.owner;
         // Unboxing throws on null; false leaves the screen open.
         if (done) {
            screen.close();
         }
         return;
      }
      default: {
         List recipients = (List)value;
         SearchViewModel owner = this.owner;
         owner.post(RecipientsCommand.SHOW_RECIPIENTS, recipients);
         // The placeholder shows only when no recipients came back and the last search text is not
         // blank, so a cleared search with an empty list shows no placeholder.
         owner.post(RecipientsCommand.SHOW_EMPTY_LIST_PLACEHOLDER, recipients.isEmpty() && Checks.isNotBlank(owner.pLastSearchText));
         return;
      }
      }
   }

   @Override
   public Object apply(Object value) {
      Optional query = (Optional)value;
      SearchViewModel owner = this.owner;
      Single result;
      if (!query.isPresent()) {
         // An absent query gives an immediate empty list, with no request and no progress shown.
         result = Single.just(Collections.emptyList());
      } else {
         SearchController controller = owner.pDriverSearchController;
         SearchType searchType = owner.pSearchType;
         String text = (String)query.get();
         String normalized = text.toLowerCase();
         // The repository is reached through two levels of delegate, each cast to
         // SearchController; the casts fail if the chain has a different shape.
         SearchController inner = (SearchController)((SearchController)controller.delegate).delegate;
         RecipientQuery recipientQuery = new RecipientQuery();
         // The lower-cased text goes into the phone or vehicle field according to the search type;
         // any other type sends a query with neither field set.
         if (searchType == SearchType.BY_PHONE_NUMBER) {
            recipientQuery.phoneNumber = normalized;
         } else if (searchType == SearchType.BY_VEHICLE_NUMBER) {
            recipientQuery.vehicleNumber = normalized;
         }

         Maybe response = ((RecipientRepository)inner.delegate).api.findRecipients(recipientQuery);
         RecipientMapper mapper = new RecipientMapper(searchType, 3);
         // A response that completes empty becomes an empty list, so the Single always emits
         // either a list or an error.
         Single recipients = RxJavaPlugins.onAssembly(new MaybeMap(response, mapper)).defaultIfEmpty(Collections.emptyList());
         OrderIdMatcher matcher = new OrderIdMatcher(owner.focusTrigger, 5);
         Single matched = RxJavaPlugins.onAssembly(new SingleMap(recipients, matcher));
         RecipientSearch progress = new RecipientSearch(owner, 0);
         // Progress is posted when the request is subscribed. The finally action wraps it from
         // outside and runs after success, error or disposal.
         Single tracked = RxJavaPlugins.onAssembly(new SingleDoOnSubscribe(matched, progress));
         TaskRunner2 runner = new TaskRunner2(owner, 7);
         result = RxJavaPlugins.onAssembly(new SingleDoFinally(tracked, runner));
      }

      return result;
   }
}
