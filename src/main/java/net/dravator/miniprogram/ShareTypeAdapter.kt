/*
 * Stores ShareTypes in JSON as its integer value, and JSON null stays null in both directions.
 */
package net.dravator.miniprogram

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ShareTypeAdapter : TypeAdapter<ShareTypes?>() {

    override fun read(reader: JsonReader): ShareTypes? {
        if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // A number that matches no entry's value reads as null, and a non-numeric token makes
        // nextInt throw.
        val id = reader.nextInt()
        // find returns the first declared entry whose value matches.
        return ShareTypes.entries.find {
            it.value == id
        }
    }

    override fun write(out: JsonWriter, value: ShareTypes?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.value(value.value)
    }

}
