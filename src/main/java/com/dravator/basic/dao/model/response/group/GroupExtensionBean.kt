/*
 * Carries nullable id, name and type fields, defaulting to an empty string or zero.
 */
package com.dravator.basic.dao.model.response.group

class GroupExtensionBean(val id: String? = "",
                         val name: String? = "",
                         val type: Int? = 0)
