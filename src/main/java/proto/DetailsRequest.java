package proto;

import java.io.Serializable;

/** The payload of an order request that asks for the order's details. */
public final class DetailsRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
