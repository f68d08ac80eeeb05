/*
 * Declares an empty Component class that nests an empty Callback class.
 */
package component

class Component {
    class Callback
}
