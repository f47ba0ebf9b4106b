package com.dravator.basic.common.base;

/**
 * A response that carries only its status and message.
 */
public class CommonResponse extends BaseResponse {
}
