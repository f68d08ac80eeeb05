package app.annotations

/**
 * Converts values of type T; named by Tag.
 */
interface Converter<T>
