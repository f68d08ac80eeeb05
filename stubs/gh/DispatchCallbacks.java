// Stand-in for the dispatch SDK's callback contract.
package gh;

public interface DispatchCallbacks {
    interface ResponseCallback {
        void onSuccess(Object data);

        void onFail(Object response);
    }
}
