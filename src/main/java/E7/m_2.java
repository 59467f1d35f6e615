package E7;

import java.util.List;

/** A request to geocode addresses: the address lines to resolve, in order. */
public final class m_2 {
    public List<?> a;
}
