/*
 * Topic lookup by keyword: getMap puts keyword and deviceToken into the inherited map.
 */
package com.dravator.basic.dao.model.params.politicd

import com.dravator.basic.dao.model.params.BaseParam
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopicDetailByNameParam(
        val keyword: String,
        val deviceToken : String?
) : BaseParam(){

    override fun getMap(): HashMap<String, String> {
        // The returned value is ignored; the entries below go into the inherited map field.
        super.getMap()
        map.put("keyword",keyword)
        map.put("deviceToken",deviceToken)
        return map
    }

}
