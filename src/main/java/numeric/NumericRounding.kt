package numeric

/**
 * Both functions reject NaN before rounding. Ties round up, so 2.5 gives 3 and -2.5 gives -2.
 */
object NumericRounding : NumberBase()
{
	/**
	 * Returns the closest [Int] value to this value.
	 * If this value is NaN, throws [IllegalArgumentException].
	 * If this value is positive infinity, returns [Int.MAX_VALUE].
	 * If this value is negative infinity, returns [Int.MIN_VALUE].
	 */
	@JvmStatic
	fun Double.roundToInt(): Int {

		if (isNaN())
			throw IllegalArgumentException("Cannot round NaN value.")
		return when {
			// The clamp must come before Math.round, because toInt on a Long wraps: 3e9 would turn
			// negative instead of becoming Int.MAX_VALUE.
			this > Int.MAX_VALUE.toDouble() -> Int.MAX_VALUE
			this < Int.MIN_VALUE.toDouble() -> Int.MIN_VALUE
			else -> Math.round(this).toInt()
		}
	}

	/**
	 * Returns the closest [Int] value to this value.
	 * If this value is NaN, throws [IllegalArgumentException].
	 * If this value is positive infinity, returns [Int.MAX_VALUE].
	 * If this value is negative infinity, returns [Int.MIN_VALUE].
	 */
	@JvmStatic
	fun Float.roundFloatToInt(): Int {

		if (isNaN())
			throw IllegalArgumentException("Cannot round NaN value.")
		// Math.round(Float) already returns Int and saturates at the Int bounds, so no explicit
		// clamp is needed.
		return Math.round(this)
	}
}
