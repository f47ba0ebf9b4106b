/*
 * Presents a child OrgData or an OrgUserBean as an OrgListItem; only editType can change after
 * construction.
 */
package com.dravator.basic.dao.model.response.group

import entity.OrgListItem

data class OrgSystemData(
    override val itemType: Int,
    val childOrg: OrgData? = null,
    val orgPerson : OrgUserBean? = null,
    var editType : Int = 0
) : OrgListItem
