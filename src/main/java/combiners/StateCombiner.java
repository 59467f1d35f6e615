package combiners;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;
import java.util.Optional;

import sources.StateSources;

/**
 * Builds one section of a top-up screen from its methods (a List) and the chosen method: the
 * section is the chosen method when it is one of the section's methods, else the section's first
 * method; an empty section yields Optional.empty() with flag 1, and keeps the chosen method with
 * flag 0.
 */
public final class StateCombiner implements BiFunction<Object, Object, Object> {
    public final StateSources sources;
    public final int flag;

    public StateCombiner(StateSources sources, int flag) {
        this.sources = sources;
        this.flag = flag;
    }

    @Override
    public Object apply(Object methodsValue, Object chosenValue) {
        List methods = (List) methodsValue;
        // The chosen method arrives unwrapped (mapped through ObservableMapOptional).
        Object chosen = chosenValue instanceof Optional ? ((Optional) chosenValue).orElse(null) : chosenValue;
        if (chosen != null && methods.contains(chosen)) {
            return Optional.of(chosen);
        }
        if (!methods.isEmpty()) {
            return Optional.of(methods.get(0));
        }
        return flag == 0 ? Optional.ofNullable(chosen) : Optional.empty();
    }
}
