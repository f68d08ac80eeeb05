// Stand-in for the RPC SDK's result-thread choice.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN, WORKER
}
