/*
 * Answers every Retrofit response, whatever its status or body, with a new DefaultHandlerResult.
 */
package net.dravator.miniprogram

import handler.DefaultHandlerResult
import handler.HandlerResult
import handler.ResponseHandler
import retrofit2.Response

object ResponseDispatcher : ResponseHandler {
    override fun dispatch(response: Response<*>): HandlerResult {
        return DefaultHandlerResult()
    }
}
