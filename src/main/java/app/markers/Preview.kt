/*
 * An empty class with no members or behaviour; only its type can be referenced.
 */
package app.markers

class Preview
