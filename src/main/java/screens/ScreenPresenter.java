package screens;

import app.numberformat.TimeLeftFormatter;
import app.orders.ui.OrdersTexts;
import app.ui.screen.ViewHost;

import binding.PresenterBase;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

import screenbase.FeatureBase;

import services.AppServices;

/**
 * A screen's view in the form the orders list (app.orders.ui.OrdersPresenter) is written in: it
 * builds its view state in createPresenter, turns the user's actions into events in subscribe and
 * applies the presenter's commands in handleEvent. The view state is built by the base
 * constructor, before the fields below are set, so createPresenter must not read them.
 *
 * context (an AppContext, hiding FeatureBase's ViewHost of the same name) gives the texts, date
 * formats and count words in the app's language; model() and orderDetail() the texts of the orders
 * list; dependencies the number formatter; dispatcher the formatter of the rows' time-left text
 * (app.factory2.ObjectFactory kind 23 hands it to each row).
 */
public abstract class ScreenPresenter extends FeatureBase {

    public final AppContext context;
    public final AppServices dependencies;
    public final CurrentValue<TimeLeftFormatter> dispatcher;
    private final OrdersTexts texts;

    protected ScreenPresenter(ViewHost host, int id) {
        super(host, id);
        this.context = new AppContext(host.activity);
        this.dependencies = new AppServices(host.activity);
        this.dispatcher = new CurrentValue<>(new TimeLeftFormatter());
        this.texts = new OrdersTexts(host.activity);
    }

    /** Builds the view state with its bindings. */
    public abstract PresenterBase createPresenter();

    /** The events of the user's actions on the view state. */
    public abstract Observable subscribe();

    /** Applies one command of the presenter to the view state. */
    public abstract void handleEvent(BaseEvent event);

    /** The texts of the screen: day labels, offer buttons, sheets and notices. */
    public OrdersTexts model() {
        return texts;
    }

    /** The titles of the filter rows; the same texts as model(). */
    public OrdersTexts orderDetail() {
        return texts;
    }

    @Override
    public final PresenterBase createState() {
        return createPresenter();
    }

    @Override
    public final Observable events() {
        return subscribe();
    }

    @Override
    public final void reduce(BaseEvent command) {
        handleEvent(command);
    }
}
