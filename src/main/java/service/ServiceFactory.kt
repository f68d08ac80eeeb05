package service

/** The service finder under its other name. */
typealias ServiceFactory = spi.ServiceFactory
