/*
 * Holds the x5core, x5InitSite and needInitSelf settings; @Keep keeps its members through code
 * shrinking.
 */
package com.dravator.basic.core.utils

import androidx.annotation.Keep

@Keep
data class TbsConfig(
    var x5core: String = "",
    var x5InitSite: List<String>?,
    var needInitSelf :Boolean =false
)
