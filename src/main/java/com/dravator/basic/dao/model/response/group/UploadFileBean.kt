/*
 * Describes an uploaded file by id, name, type, suffix, url, width and height, with no defaults.
 */
package com.dravator.basic.dao.model.response.group

data class UploadFileBean(
    val fileName: String,
    val fileType: Int,
    val height: Int,
    val id: String,
    val suffix: String,
    val url: String,
    val width: Int
)
