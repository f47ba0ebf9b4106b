/*
 * Models an organization node whose nullable children list holds more OrgData, forming a tree;
 * only id has no default, so every instance must supply it.
 */
package com.dravator.basic.dao.model.response.group

data class OrgData(
    val accepted: Int = 0,
    val areaId: String = "",
    val children: List<OrgData>? = null,
    val classify: Int = 1,
    val createTime: String = "",
    val id: String,
    val isCreateDept: Int = 0,
    val level: Int = 0,
    val name: String = "",
    val needAcceptNotice: Int = 0,
    val needAcceptTask: Int = 0,
    val orgNumber: Int = 0,
    val orgType: Int = 1,
    val pid: String = "",
    val pushStoryChannel: String = "",
    val type: Int = 1
)
