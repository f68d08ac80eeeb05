/*
 * Declares an empty open class with no members, so its only use is as a base to extend.
 */
package hybrid.base

open class BaseFacade
