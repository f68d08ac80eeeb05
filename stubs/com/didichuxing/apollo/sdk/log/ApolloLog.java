// Stand-in for the remote-toggle SDK's log record; the getter's name is kept as called.
package com.didichuxing.apollo.sdk.log;

import java.util.Map;

public class ApolloLog {

    private final Map<String, Object> params;

    public ApolloLog(Map<String, Object> params) {
        this.params = params;
    }

    /** The record's parameters. */
    public Map<String, Object> nrefdehdeftinuapklyq() {
        return params;
    }
}
