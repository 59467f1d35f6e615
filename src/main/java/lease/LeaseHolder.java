package lease;

import java.util.ArrayList;
import java.util.List;

/** Holds the leases attached to it. */
public class LeaseHolder {
    public final List<Lease> leases = new ArrayList<>();
}
