package api;

import io.reactivex.rxjava3.core.Single;

import model.TransferRequest;

/** The backend's money-transfer call: the answer (a TransferResponse) to one send. */
public interface TransferApi {
    Single<TransferResponse> send(TransferRequest request);
}
