/*
 * Maps each kind of list row to the integer code it carries.
 */
package com.dravator.basic.dao.model.response.group

enum class OrgSystemType (val type : Int){
    ORG(1),//部门
    CHILD_ORG(2),//部门下的子部门
    PERSON(3),
    DIVIDER(4)//分割线
}
