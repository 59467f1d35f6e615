package app.mapping;

import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/** Reads the backend's answer to an account deletion, by kind: 29 whether the account was deleted ("deleted"). */
public final class DeletionMapper implements Function<Object, Object> {
    public final int kind;

    public DeletionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        if (kind != 29) {
            throw new IllegalStateException("No deletion mapper of kind " + kind);
        }
        return answer instanceof JSONObject && ((JSONObject) answer).optBoolean("deleted", false);
    }
}
