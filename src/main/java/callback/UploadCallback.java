/*
 * Reports an upload outcome: an exception, plain completion, or a batch holding a file list and
 * raw bytes.
 */
package callback;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public interface UploadCallback {
    void onError(Exception e);

    void onComplete();

    void onSuccess(@NonNull FileBatch batch);

    class FileBatch {
        public List<File> files;
        public byte[] data;
    }

}
