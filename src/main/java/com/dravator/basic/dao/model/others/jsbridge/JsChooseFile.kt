/*
 * Data class wrapping a replaceable, untyped list called data.
 */
package com.dravator.basic.dao.model.others.jsbridge

data class JsChooseFile(var data: List<Any>)
