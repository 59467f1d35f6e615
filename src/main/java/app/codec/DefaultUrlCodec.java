package app.codec;

import app.screen.factory.ScreenContext;

/** The codec of one screen context: it builds nothing from a source and hands on that context. */
public final class DefaultUrlCodec extends UrlCodec {
    public final ScreenContext context;

    public DefaultUrlCodec(ScreenContext context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
