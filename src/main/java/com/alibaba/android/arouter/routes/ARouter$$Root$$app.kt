package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Root index of the app's route groups: group name (first path segment) -> its group class.
 * ARouter loads a group class the first time a path of that group is built.
 */
class `ARouter$$Root$$app` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        if (routes == null) return
        routes["core"] = `ARouter$$Group$$core`::class.java
        routes["dao"] = `ARouter$$Group$$dao`::class.java
        routes["main"] = `ARouter$$Group$$main`::class.java
        routes["mc"] = `ARouter$$Group$$mc`::class.java
        routes["me"] = `ARouter$$Group$$me`::class.java
        routes["new"] = `ARouter$$Group$$new`::class.java
        routes["news"] = `ARouter$$Group$$news`::class.java
        routes["nfzmy"] = `ARouter$$Group$$nfzmy`::class.java
        routes["nuiali"] = `ARouter$$Group$$nuiali`::class.java
        routes["onelogin_jg"] = `ARouter$$Group$$onelogin_jg`::class.java
        routes["pangle"] = `ARouter$$Group$$pangle`::class.java
        routes["payali"] = `ARouter$$Group$$payali`::class.java
        routes["paywx"] = `ARouter$$Group$$paywx`::class.java
        routes["rft"] = `ARouter$$Group$$rft`::class.java
        routes["scan"] = `ARouter$$Group$$scan`::class.java
        routes["stt"] = `ARouter$$Group$$stt`::class.java
        routes["subscribe"] = `ARouter$$Group$$subscribe`::class.java
        routes["system"] = `ARouter$$Group$$system`::class.java
        routes["topics"] = `ARouter$$Group$$topics`::class.java
        routes["tts"] = `ARouter$$Group$$tts`::class.java
    }
}
