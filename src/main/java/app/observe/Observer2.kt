package app.observe

/**
 * Subscribes to a Subscribable.
 */
interface Observer2
