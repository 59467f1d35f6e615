package mappers;

import config.ConfigRepository;

import io.reactivex.rxjava3.functions.Function;

/** Reads parts of the app's configuration; kind 8: the SOS numbers of the driver's settings. */
public final class ConfigFunctions<R> implements Function<Object, R> {
    public final int kind;

    public ConfigFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object value) {
        if (kind == 8) {
            return (R) ((ConfigRepository.DriverSettings) value).sosPhones;
        }
        throw new IllegalStateException("ConfigFunctions kind " + kind);
    }
}
