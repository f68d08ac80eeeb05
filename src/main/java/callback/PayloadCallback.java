/*
 * Delivers either a PayloadListener or a Payload holding a code, bytes and a message.
 */
package callback;

import listener.PayloadListener;

public interface PayloadCallback {
    void onPayload(PayloadListener listener);

    void onPayloadData(Payload payload);

    class Payload {
        /**
         * Starts at -2, the same value as SdkConstants.ERROR_CODE_2, until a producer assigns it.
         */
        public int code = -2;
        public byte[] data;
        public String message;
    }
}
