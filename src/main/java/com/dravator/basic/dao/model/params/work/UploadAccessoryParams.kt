/*
 * Upload parameters for one attachment: getMap takes the base map, then adds fileName, fileType as
 * text and a fixed platform value; the File itself is not put into the map.
 */
package com.dravator.basic.dao.model.params.work

import com.dravator.basic.dao.model.params.BaseParam
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
class UploadAccessoryParams(
    var file: File,
    var fileName: String,
    var fileType: Int
) : BaseParam() {

    /**
     * Values for fileType; for example, TYPE_VIDEO is written to the map as "3".
     */
    companion object {
        const val TYPE_IMAGE = 1;
        const val TYPE_AUDIO = 2;
        const val TYPE_VIDEO = 3;
        const val TYPE_FILE = 4;
    }

    override fun getMap(): HashMap<String, String> {
        map = super.getMap()
        map["fileName"] = fileName
        map["fileType"] = fileType.toString()
        // The platform value is always "1", whatever the fileType.
        map["platform"] = "1"

        return map
    }

}
