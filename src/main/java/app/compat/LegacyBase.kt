/*
 * An empty open class that others can extend; it adds no members.
 */
package app.compat

open class LegacyBase
