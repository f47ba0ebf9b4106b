package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.certification.activity.AuthGroupActivity
import com.dravator.certification.activity.AuthInfoActivity
import com.dravator.certification.activity.AuthInfoDetailActivity
import com.dravator.certification.activity.AuthPermissionListActivity
import com.dravator.certification.activity.LetterOfResidenceActivity
import com.dravator.certification.activity.MCertificationActivity
import com.dravator.certification.activity.RegisterCertificationActivity
import com.dravator.certification.fragment.AuthInfoFragment
import com.dravator.certification.fragment.AuthPermissionListFragment
import com.dravator.certification.fragment.McCompanyFragment
import com.dravator.certification.fragment.McGovernmentFragment
import com.dravator.certification.fragment.McPersonalFragment

/**
 * Routes for group mc: seven activities and five fragments, all keyed under /mc/activity/ whatever
 * their type. The RouteType, not the path, decides whether navigation starts an activity or builds
 * a fragment.
 */
class `ARouter$$Group$$mc` : IRouteGroup{

    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map is left untouched and no route is registered.
        if (atlas == null) return
        // The key keeps its capitals while the path stored in the meta is lowercase. The two
        // differ only in case and should stay paired if either is renamed.
        atlas["/mc/activity/AuthGroupActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AuthGroupActivity::class.java,
            "/mc/activity/authgroupactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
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
        // Fragment route. ARouter creates a fresh instance on each navigation through the public
        // no-argument constructor, so each fragment class needs one.
        atlas["/mc/activity/AuthInfoFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            AuthInfoFragment::class.java,
            "/mc/activity/authinfofragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/AuthPermissionListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AuthPermissionListActivity::class.java,
            "/mc/activity/authpermissionlistactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/AuthPermissionListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            AuthPermissionListFragment::class.java,
            "/mc/activity/authpermissionlistfragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/LetterOfResidenceActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LetterOfResidenceActivity::class.java,
            "/mc/activity/letterofresidenceactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/MCertificationActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MCertificationActivity::class.java,
            "/mc/activity/mcertificationactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Like every entry here, the three Mc*Fragment routes pass a null parameter map, priority
        // -1 and extra Int.MIN_VALUE.
        atlas["/mc/activity/McCompanyFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            McCompanyFragment::class.java,
            "/mc/activity/mccompanyfragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/McGovernmentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            McGovernmentFragment::class.java,
            "/mc/activity/mcgovernmentfragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/McPersonalFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            McPersonalFragment::class.java,
            "/mc/activity/mcpersonalfragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The order of entries has no effect because each key is distinct. A repeated key would
        // overwrite the earlier meta.
        atlas["/mc/activity/RegisterCertificationActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            RegisterCertificationActivity::class.java,
            "/mc/activity/registercertificationactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
