/*
 * Reports success as a non-null Data wrapper around a byte array, or failure as a Throwable.
 */
package callback;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onSuccess(@NonNull Data data);

    void onError(Throwable throwable);

    class Data {
        public byte[] data;
    }
}
