/*
 * Holds three int constants with the values 1, 2 and 3.
 */
package tracker.data;

public interface StatusCodes {

    int CODE_ONE = 1;

    int CODE_TWO = 2;

    int CODE_THREE = 3;
}
