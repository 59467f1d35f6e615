package presentation;

/** The model an offer screen shows, as its presenter's offer field holds it (an orders.Offer). */
public interface ScreenModel extends base.BaseModel {
}
