/*
 * Packs two counts into one atomic int: a pointer count from bit 16 up and a cleaned count in the
 * low 16 bits. A segment counts as removed when that int equals maxSlots and it is not the tail,
 * which means no pointers remain and every slot is cleaned.
 */
package app.coroutines.internal

import core.NotCompleted
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

abstract class Segment<S: Segment<S>>(
    @JvmField val segmentId: Long,
    prev: S?,
    pointers: Int
): ListNode<S>(prev), NotCompleted {

    // Pointer count in the upper bits, cleaned count in the lower 16 bits
    @Volatile
    private var cleanedAndPointers: Int = pointers shl POINTERS_SHIFT
    abstract val maxSlots: Int
    override val isRemoved: Boolean get() = cleanedAndPointersUpdater.get(this) == maxSlots && !isTail()

    fun decPointers(): Boolean =
        cleanedAndPointersUpdater.addAndGet(this, -(1 shl POINTERS_SHIFT)) == maxSlots && !isTail()

    abstract fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext)
    fun incPointers() {
        // This adds 1 to the low cleaned count. With maxSlots 4 and no pointers, the fourth call
        // reaches 4 and removes the segment.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == maxSlots) remove()
    }

    fun tryIncPointers(): Boolean {
        while (true) {
            val cur = cleanedAndPointersUpdater.get(this)
            // A segment already counted as removed gets no new pointer, so the caller receives
            // false and the loop ends.
            if (cur == maxSlots && !isTail()) return false
            if (cleanedAndPointersUpdater.compareAndSet(this, cur, cur + (1 shl POINTERS_SHIFT))) return true
        }
    }

    companion object {

        private const val POINTERS_SHIFT = 16

        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<Segment<*>> = AtomicIntegerFieldUpdater.newUpdater(
            Segment::class.java, "cleanedAndPointers"
        )
    }
}
