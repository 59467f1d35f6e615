package driver.offer;

import binding.ViewBinder;

/** The offer screens' part of the dependency graph: the providers of their view binders. */
public final class OfferGraph {
    public final Providers providers = new Providers();

    public static final class Providers {
        public final Md.o_2<ViewBinder> incomingOfferBinder = new Md.o_2<>(() -> new ViewBinder("incoming_offer"));
        public final Md.o_2<ViewBinder> compactOfferBinder = new Md.o_2<>(() -> new ViewBinder("compact_offer"));
    }
}
