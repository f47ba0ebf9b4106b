/*
 * Adds no members; everything it carries comes from BaseResponse, with Serializable declared on
 * top.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

import java.io.Serializable;

public class InputQuestionResponse extends BaseResponse implements Serializable {
}
