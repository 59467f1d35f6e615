package payments;

/** A card saved with the payment provider; the token stands for it in payments. */
public class SavedCard {
    public final String token;

    public SavedCard(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
