/*
 * Data class wrapping a replaceable, untyped list under the name list.
 */
package com.dravator.basic.dao.model.others.jsbridge

data class JsList(var list: List<Any>)
