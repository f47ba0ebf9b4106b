/*
 * Exposes the standard library's conversion from DurationUnit to TimeUnit as a companion
 * extension.
 */
package duration

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit as stdlibToTimeUnit

class DurationUnits{
    companion object{

        fun DurationUnit.toTimeUnit(): TimeUnit = stdlibToTimeUnit()
    }
}
