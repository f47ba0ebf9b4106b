// Stands in for the route group the uni-app runtime module brings: the UniService provider's path.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import uni.UniServiceImpl;

public class ARouter$$Group$$com implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/com/dravator/basic/common/service/UniService", RouteMeta.build(RouteType.PROVIDER, UniServiceImpl.class,
                "/com/dravator/basic/common/service/uniservice", "com", null, -1, Integer.MIN_VALUE));
    }
}
