/*
 * Plain class, so equality is by reference; holds a name and user ids.
 */
package com.dravator.basic.dao.model.params.group

class CreateGroupParam(val name: String, val userIds: List<String>)
