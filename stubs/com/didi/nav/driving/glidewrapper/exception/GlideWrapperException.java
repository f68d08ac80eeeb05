// Stand-in for the image-loading wrapper's failure, a type its request listener receives.
package com.didi.nav.driving.glidewrapper.exception;

public class GlideWrapperException extends Exception {

    public GlideWrapperException(String message) {
        super(message);
    }
}
