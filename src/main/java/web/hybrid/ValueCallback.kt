package web.hybrid

/**
 * Implementers also get getExtra through ExtraProvider.
 */
public interface ValueCallback<T> : ExtraProvider {
    /**
     * Invoked when data results are received.
     * @param value data result.
     */
    public fun onReceiveValue(value: T)
}
