package com.dravator.basic.dao.wrapper;

/** A screen served by a presenter: it receives its presenter and the failures of its requests. */
public interface IBaseView<P> {

    void setPresenter(P presenter);

    /**
     * A request failed. success is false; logicName names the request; errorCode is the HTTP
     * status, the status of an answer the server refused, or -1 when there was no answer; errorMsg describes the failure.
     */
    default void handleError(boolean success, String logicName, int errorCode, String errorMsg) {
    }
}
