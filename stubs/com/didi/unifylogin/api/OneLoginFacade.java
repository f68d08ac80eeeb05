// Stand-in for the sign-in SDK (a sign-in service is not rebuilt): its store holds no
// token, as when nobody has signed in.
package com.didi.unifylogin.api;

public final class OneLoginFacade {

    private static final Store STORE = new Store();

    public static Store getStore() {
        return STORE;
    }

    public static final class Store {
        public String getToken() {
            return null;
        }
    }
}
