/*
 * BaseResponse subtype that adds no fields of its own.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class XwmUserResponse extends BaseResponse implements Serializable {
}
