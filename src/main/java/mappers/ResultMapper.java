package mappers;

import api.TransferResponse;

import io.reactivex.rxjava3.functions.Function;

import model.SendStatus;

/** Maps a backend answer to what a screen shows. Kind 20: a transfer's answer to its SendStatus (unknown statuses are ERROR). */
public final class ResultMapper implements Function<Object, Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 20: {
                String status = ((TransferResponse) value).status;
                for (SendStatus candidate : SendStatus.values()) {
                    if (candidate.name().equalsIgnoreCase(status)) {
                        return candidate;
                    }
                }
                return SendStatus.ERROR;
            }
            default:
                throw new IllegalStateException("ResultMapper kind " + kind + " is not known");
        }
    }
}
