package app.request

import com.dravator.basic.dao.model.params.BaseParam

/**
 * Form fields of a request: the common fields of the base parameters plus the request's own.
 */
object RequestParamBuilder {

    @JvmStatic
    fun build(base: BaseParam, params: Map<String, Any?>): HashMap<String, Any> {
        val fields = HashMap<String, Any>(base.map)
        for ((key, value) in params) {
            if (value != null) fields[key] = value
        }
        return fields
    }
}
