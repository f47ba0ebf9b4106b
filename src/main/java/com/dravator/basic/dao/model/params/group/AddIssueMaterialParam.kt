/*
 * Required topic and file fields; description and type default to null.
 */
package com.dravator.basic.dao.model.params.group

data class AddIssueMaterialParam(
    val topicsId: String,
    val path: String,
    val name: String,
    val originalName: String,
    val description: String? = null,
    val type: Int? = null,
)
