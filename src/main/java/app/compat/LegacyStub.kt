/*
 * Declares a subclass of LegacyBase that adds no members of its own.
 */
package app.compat

class LegacyStub : LegacyBase()
