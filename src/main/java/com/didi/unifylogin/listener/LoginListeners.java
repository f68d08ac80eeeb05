/*
 * Groups the login callback interfaces as nested types. Nested interfaces are implicitly static,
 * so they are named as LoginListeners.LoginListener without an outer instance. None of them
 * declares a method here, so each one only marks a type that code can implement or check against.
 */
package com.didi.unifylogin.listener;

/**
 * The unified login's callback types, kept by ListenerManager.
 */
public class LoginListeners {
    public interface BizLoginListener {
    }

    public interface CancelAccFinishListener {
    }

    public interface CustomStateFragment {
    }

    public interface ExtraInfoListener {
    }

    public interface FaceListener {
    }

    public interface GetParamsListener {
    }

    public interface GlobalizationListener {
    }

    public interface GuidePermissionsDelegate {
    }

    public interface LoadingViewListener {
    }

    public interface LocationListener {
    }

    public interface LoginBaseActivityDelegate {
    }

    public interface LoginInterceptor {
    }

    public interface LoginJumpListener {
    }

    public interface LoginListener {
    }

    public interface LoginOutListener {
    }

    public interface ModifyEmailListener {
    }

    public interface ModifyPasswordListener {
    }

    public interface MultiFactorListener {
    }

    public interface PrivacyListener {
    }

    public interface SetCellListener {
    }

    public interface TokenListener {
    }

    public interface VerifyCodeListener {
    }

    public interface WebViewListener {
    }

    public interface WhatsAppListener {
    }
}
