package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.fragment.PartyFragment

/**
 * Fragment route for group new. Channel is typed as ordinal 10, which is PARCELABLE in TypeKind,
 * so the value passed must be Parcelable.
 */
class `ARouter$$Group$$new` : IRouteGroup{

    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // parameter name -> ARouter TypeKind ordinal
        atlas["/new/PartyFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            PartyFragment::class.java,
            "/new/partyfragment",
            "new",
            mutableMapOf<String, Int>(
                "channel" to 10
            ),
            -1,
            Int.MIN_VALUE
        )
    }
}
