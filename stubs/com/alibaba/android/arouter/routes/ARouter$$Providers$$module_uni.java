// Stands in for the route index the uni-app runtime module brings: its UniService provider.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import uni.UniServiceImpl;

public class ARouter$$Providers$$module_uni implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.dravator.basic.common.service.UniService", RouteMeta.build(RouteType.PROVIDER, UniServiceImpl.class,
                "/com/dravator/basic/common/service/UniService", "com", null, -1, Integer.MIN_VALUE));
    }
}
