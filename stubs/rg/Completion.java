// Stand-in for the dispatch SDK's pending check: a value that is completed once.
package rg;

public class Completion<T> {
    public final T value;
    private volatile boolean completed;

    public Completion(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void complete() {
        completed = true;
    }

    public boolean isCompleted() {
        return completed;
    }
}
