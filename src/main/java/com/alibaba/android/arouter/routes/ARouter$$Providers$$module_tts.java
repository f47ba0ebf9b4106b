package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider index of the tts module: the TtsService found by its interface name (left out when its
 * implementation is not part of the app).
 */
public class ARouter$$Providers$$module_tts implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        if (providers == null) {
            return;
        }
        try {
            providers.put("com.dravator.basic.common.service.TtsService", RouteMeta.build(RouteType.PROVIDER,
                    Class.forName("net.dravator.tts.TtsServiceImpl"), "/tts/TtsService", "tts", null, -1, Integer.MIN_VALUE));
        } catch (ClassNotFoundException e) {
            // The module is not part of the build.
        }
    }
}
