/*
 * Declares an empty subclass that inherits everything from BaseFacade.
 */
package hybrid.base

class DerivedFacade:BaseFacade() {
}
