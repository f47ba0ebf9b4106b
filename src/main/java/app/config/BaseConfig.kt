package app.config

/**
 * Base of the link configuration objects.
 */
abstract class BaseConfig
