/*
 * Declares no fields or methods; it only adds Serializable to Object.
 */
package com.dravator.basic.dao.model.response.group;

import java.io.Serializable;

public class OrgUserBean implements Serializable {
}
