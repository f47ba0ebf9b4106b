/*
 * Serializable element type of AreaListBean, declaring no fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class AreaBean implements Serializable {
}
