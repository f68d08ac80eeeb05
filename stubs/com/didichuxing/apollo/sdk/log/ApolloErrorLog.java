// Stand-in for the remote-toggle SDK's error record; the getters' names are kept as called.
package com.didichuxing.apollo.sdk.log;

public class ApolloErrorLog {

    private final String serviceCode;
    private final Object message;

    public ApolloErrorLog(String serviceCode, Object message) {
        this.serviceCode = serviceCode;
        this.message = message;
    }

    /** The service code. */
    public String nrefdehdeftinuihsaxhzj() {
        return serviceCode;
    }

    /** The error message. */
    public Object nrefdehdeftinuapklyq() {
        return message;
    }
}
