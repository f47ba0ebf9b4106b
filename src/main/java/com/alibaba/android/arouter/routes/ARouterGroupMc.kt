/*
 * Registers two activities and two fragments of the mc group in the router's path table, with each
 * key mapped to a RouteMeta that names its class and route type.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.certification.activity.AuthInfoActivity
import com.dravator.certification.activity.AuthInfoDetailActivity
import com.dravator.certification.fragment.AuthInfoFragment
import com.dravator.certification.fragment.AuthPermissionListFragment

class `ARouter$$Group$$mc` : IRouteGroup{

    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null table returns at once, so none of the four entries is added.
        if (atlas == null) return
        // Priority -1 and extra Int.MIN_VALUE are the same on all four entries of this group, and
        // none declares parameter types.
        atlas["/mc/activity/AuthInfoActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AuthInfoActivity::class.java,
            "/mc/activity/authinfoactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/AuthInfoDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AuthInfoDetailActivity::class.java,
            "/mc/activity/authinfodetailactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This fragment sits under an /activity/ path segment. Only RouteType.FRAGMENT decides
        // that the router builds a Fragment instance instead of starting an Activity.
        atlas["/mc/activity/AuthInfoFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            AuthInfoFragment::class.java,
            "/mc/activity/authinfofragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Writing to a key that already exists would replace the earlier meta, so each path must
        // stay unique within the shared table.
        atlas["/mc/activity/AuthPermissionListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            AuthPermissionListFragment::class.java,
            "/mc/activity/authpermissionlistfragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
