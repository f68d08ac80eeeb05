/*
 * Three integer states: idle is 0, active is 1 and done is 2.
 */
package app.ride;

public interface StateCodes {
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
    int STATE_DONE = 2;
}
