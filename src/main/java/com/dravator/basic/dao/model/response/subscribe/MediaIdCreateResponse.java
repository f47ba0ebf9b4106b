/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class MediaIdCreateResponse implements Serializable {
}
