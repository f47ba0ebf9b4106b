package numeric

/**
 * Base of the number helper objects.
 */
open class NumberBase
