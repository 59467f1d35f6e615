package proto;

import java.io.Serializable;

/** The payload of an order request that asks for the order's info. */
public final class InfoRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
