/*
 * An empty request body for the splash ad call, with no fields.
 */
package com.dravator.basic.dao.model.params.main;

import java.io.Serializable;

public class RequestSplashADParam implements Serializable {

    public RequestSplashADParam() {
    }
}
