package E7;

import java.util.List;

/** The transactions of one generation, saved together. */
public class H5_2 {
    public List<?> transactions;

    @Override
    public String toString() {
        return "Transactions(" + (transactions == null ? 0 : transactions.size()) + ")";
    }
}
