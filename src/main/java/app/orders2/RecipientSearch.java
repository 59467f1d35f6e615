package app.orders2;

import api.RecipientQuery;
import driver.bubble.OrderIdMatcher;
import commands.RecipientsCommand;
import orders.SearchType;
import presenter.Screen;
import recipients.RecipientMapper;
import repository.RecipientRepository;
import app.dispatch4.TaskRunner2;
import utils.Checks;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Kind selects the behaviour of accept; apply always turns an optional query into a recipient
 * search.
 */
public final class RecipientSearch implements bg.f_2, bg.h_2 {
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
         // Receives the disposable of a starting search and shows the progress indicator.
         Zf.c_2 disposable = (Zf.c_2)value;
         this.owner.post(RecipientsCommand.SHOW_PROGRESS, Boolean.TRUE);
         return;
      }
      case 1: {
         Boolean done = (Boolean)value;
         Screen screen = this.owner;
         if (done) {
            screen.close();
         }
         return;
      }
      default: {
         List recipients = (List)value;
         SearchViewModel owner = this.owner;
         owner.post(RecipientsCommand.SHOW_RECIPIENTS, recipients);
         // The placeholder shows only when there are no results and the search text has content.
         owner.post(RecipientsCommand.SHOW_EMPTY_LIST_PLACEHOLDER, recipients.isEmpty() && Checks.hasText(owner.searchText));
         return;
      }
      }
   }

   @Override
   public Object apply(Object value) {
      Optional query = (Optional)value;
      SearchViewModel owner = this.owner;
      Yf.t_2 result;
      // An empty query returns an empty list without calling the API.
      if (!query.isPresent()) {
         result = Yf.t_2.f(Collections.emptyList());
      } else {
         SearchController controller = owner.searchController;
         SearchType searchType = owner.searchType;
         String text = (String)query.get();
         // toLowerCase() with no argument uses the default locale.
         String normalized = text.toLowerCase();
         // Two delegate hops lead to the controller whose delegate is the repository.
         SearchController inner = (SearchController)((SearchController)controller.delegate).delegate;
         RecipientQuery recipientQuery = new RecipientQuery();
         // Other search types leave both query fields unset.
         if (searchType == SearchType.BY_PHONE_NUMBER) {
            recipientQuery.phoneNumber = normalized;
         } else if (searchType == SearchType.BY_VEHICLE_NUMBER) {
            recipientQuery.vehicleNumber = normalized;
         }

         Yf.g_2 response = ((RecipientRepository)inner.delegate).api.findRecipients(recipientQuery);
         RecipientMapper mapper = new RecipientMapper(searchType, 3);
         Yf.t_2 recipients = w2.B_2.l(new jg.n_2(response, mapper, 1)).d(Collections.emptyList());
         OrderIdMatcher matcher = new OrderIdMatcher(owner.focusTrigger, 5);
         Yf.t_2 matched = w2.B_2.n(new mg.i_2(recipients, matcher, 1));
         RecipientSearch progress = new RecipientSearch(owner, 0);
         Yf.t_2 tracked = w2.B_2.n(new mg.g_2(matched, progress, 1));
         TaskRunner2 runner = new TaskRunner2(owner, 7);
         result = w2.B_2.n(new mg.f_2(tracked, runner, 0));
      }

      return result;
   }
}
