package app.djx.event

/**
 * Posted once the short-drama SDK has tried to start.
 */
class DjxStartEvent(val success: Boolean)
