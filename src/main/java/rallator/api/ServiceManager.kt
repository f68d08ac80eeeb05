package rallator.api

/**
 * What a secured call is mapped to.
 */
class ServiceManager
