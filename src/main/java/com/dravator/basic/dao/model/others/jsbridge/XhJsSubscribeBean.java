/*
 * Holds an int follow flag with no getter. Its value leaves the object only through serialization.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsSubscribeBean implements Serializable {
    private int isFollow;

    public XhJsSubscribeBean() {
    }

    public XhJsSubscribeBean(int isFollow) {
        this.isFollow = isFollow;
    }
}
