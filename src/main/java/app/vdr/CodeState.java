/*
 * Pairs a fixed code and name with a derived state, which the constructor computes and updateState
 * can recompute.
 */
package app.vdr;

public class CodeState {
    public final int code;
    public final String name;
    public int state;

    public CodeState(int code, String name) {
        this.code = code;
        this.name = name;
        updateState(code);
    }

    public int getState() {
        return state;
    }

    /**
     * Maps 100000 to 1, 100004 to 2 and any other code to 3, so updateState(5) gives 3. Being
     * final, it cannot be overridden out from under the constructor.
     */
    public final void updateState(int code) {
        if (code == 100000) {
            this.state = 1;
        } else if (code == 100004) {
            this.state = 2;
        } else {
            this.state = 3;
        }
    }
}
