/*
 * Declares an empty class with only a no-argument constructor.
 */
package app.vdr;

public class VdrModel  {

    public VdrModel() {
    }

}
