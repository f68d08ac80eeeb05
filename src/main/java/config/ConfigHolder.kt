package config

/** The watermark's settings under their other name. */
typealias ConfigHolder = watermark.config.ConfigHolder
