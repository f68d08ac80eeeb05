/*
 * Acts as a process-wide static registry through which the login module and its host app exchange
 * callbacks. Five callback kinds are held in concurrent queues that accept many subscribers
 * through add and remove methods, and the rest are single slots where each setter replaces
 * whatever was stored before. No instance is ever needed, because every member is static and all
 * callers share the same state. Nothing here invokes a listener: other code reads the queues or
 * slots and calls them.
 */
package com.didi.unifylogin.listener;

import com.didi.unifylogin.listener.LoginListeners.BizLoginListener;
import com.didi.unifylogin.listener.LoginListeners.CancelAccFinishListener;
import com.didi.unifylogin.listener.LoginListeners.CustomStateFragment;
import com.didi.unifylogin.listener.LoginListeners.ExtraInfoListener;
import com.didi.unifylogin.listener.LoginListeners.FaceListener;
import com.didi.unifylogin.listener.LoginListeners.GetParamsListener;
import com.didi.unifylogin.listener.LoginListeners.GlobalizationListener;
import com.didi.unifylogin.listener.LoginListeners.GuidePermissionsDelegate;
import com.didi.unifylogin.listener.LoginListeners.LoadingViewListener;
import com.didi.unifylogin.listener.LoginListeners.LocationListener;
import com.didi.unifylogin.listener.LoginListeners.LoginBaseActivityDelegate;
import com.didi.unifylogin.listener.LoginListeners.LoginInterceptor;
import com.didi.unifylogin.listener.LoginListeners.LoginJumpListener;
import com.didi.unifylogin.listener.LoginListeners.LoginListener;
import com.didi.unifylogin.listener.LoginListeners.LoginOutListener;
import com.didi.unifylogin.listener.LoginListeners.ModifyEmailListener;
import com.didi.unifylogin.listener.LoginListeners.ModifyPasswordListener;
import com.didi.unifylogin.listener.LoginListeners.MultiFactorListener;
import com.didi.unifylogin.listener.LoginListeners.PrivacyListener;
import com.didi.unifylogin.listener.LoginListeners.SetCellListener;
import com.didi.unifylogin.listener.LoginListeners.TokenListener;
import com.didi.unifylogin.listener.LoginListeners.VerifyCodeListener;
import com.didi.unifylogin.listener.LoginListeners.WebViewListener;
import com.didi.unifylogin.listener.LoginListeners.WhatsAppListener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds only static state, so registrations persist for the life of the class loader and are
 * visible to every caller.
 */
public class ListenerManager {

    //保证线程安全 通知全局
    public static ConcurrentLinkedQueue<LoginListener> loginListeners = new ConcurrentLinkedQueue<>();
    /**
     * Like the queue above, it is unbounded and allows the same listener to appear more than once.
     */
    public static ConcurrentLinkedQueue<LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();

    /**
     * A single slot, not a queue: it stays null until setLoginInterceptor is called, and a later
     * call overwrites the earlier interceptor.
     */
    public static LoginInterceptor loginInterceptor;
    /**
     * Iterating this queue is weakly consistent, so a listener added or removed while a logout
     * notification is being delivered may or may not receive it, and no
     * ConcurrentModificationException is thrown.
     */
    public static ConcurrentLinkedQueue<LoginOutListener>loginOutListeners=new ConcurrentLinkedQueue<>();

    /**
     * Token and business-login subscribers are kept apart from the plain login queue, so a
     * listener registered in one queue is not notified through another.
     */
    public static ConcurrentLinkedQueue<TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();
    /**
     * This and the following fields up to customStateFragment are single-slot references that
     * default to null, so readers must handle the case where the host never registered one.
     */
    public static PrivacyListener privacyListener;
    public static GlobalizationListener globalizationListener;
    public static WebViewListener webViewListener;
    public static WhatsAppListener whatsAppListener;
    public static LoadingViewListener loadingViewListener;
    public static CancelAccFinishListener cancelAccFinishListener;
    public static ModifyEmailListener modifyEmailListener;
    public static ModifyPasswordListener modifyPasswordListener;
    public static ExtraInfoListener extraInfoListener;
    public static SetCellListener setCellListener;
    public static LocationListener locationListener;
    public static GetParamsListener getParamsListener;
    public static MultiFactorListener multiFactorListener;
    public static VerifyCodeListener verifyCodeListener;

    /**
     * Both this slot and the next are replaced wholesale by their setters; only the most recently
     * set object is kept.
     */
    public static FaceListener faceListener;
    public static LoginBaseActivityDelegate loginBaseActivityDelegate;

    /**
     * A plain reference with no synchronization, unlike the queues above.
     */
    public static GuidePermissionsDelegate guidePermissionsDelegate;
    public static CustomStateFragment customStateFragment;

    /**
     * Passing null clears the slot, after which getPrivacyListener returns null.
     */
    public static void setPrivacyListener(PrivacyListener privacyListener) {
        ListenerManager.privacyListener = privacyListener;
    }

    public static void setGlobalizationListener(GlobalizationListener globalizationListener) {
        ListenerManager.globalizationListener = globalizationListener;
    }

    public static void setWebViewListener(WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static void setWhatsAppListener(WhatsAppListener whatsAppListener) {
        ListenerManager.whatsAppListener = whatsAppListener;
    }

    public static void setLoadingViewListener(LoadingViewListener loadingViewListener) {
        ListenerManager.loadingViewListener = loadingViewListener;
    }

    public static void setCancelAccFinishListener(CancelAccFinishListener cancelAccFinishListener) {
        ListenerManager.cancelAccFinishListener = cancelAccFinishListener;
    }

    public static void setModifyEmailListener(ModifyEmailListener modifyEmailListener) {
        ListenerManager.modifyEmailListener = modifyEmailListener;
    }

    public static void setModifyPasswordListener(ModifyPasswordListener modifyPasswordListener) {
        ListenerManager.modifyPasswordListener = modifyPasswordListener;
    }

    public static void setExtraInfoListener(ExtraInfoListener extraInfoListener) {
        ListenerManager.extraInfoListener = extraInfoListener;
    }

    public static void setSetCellListener(SetCellListener setCellListener) {
        ListenerManager.setCellListener = setCellListener;
    }

    public static void setGetParamsListener(GetParamsListener getParamsListener) {
        ListenerManager.getParamsListener = getParamsListener;
    }

    public static void setMultiFactorListener(MultiFactorListener multiFactorListener) {
        ListenerManager.multiFactorListener = multiFactorListener;
    }

    public static void setVerifyCodeListener(VerifyCodeListener verifyCodeListener) {
        ListenerManager.verifyCodeListener = verifyCodeListener;
    }

    public static void setLocationListener(LocationListener locationListener) {
        ListenerManager.locationListener = locationListener;
    }

    /**
     * Returns whatever was last stored, or null if nothing has been set.
     */
    public static WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    /**
     * Callers receive null until an interceptor has been set.
     */
    public static LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    /**
     * Returns the live shared queue itself, so adding to or removing from the result changes what
     * every other caller sees.
     */
    public static ConcurrentLinkedQueue<LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    /**
     * ConcurrentLinkedQueue rejects null elements, so passing null throws NullPointerException.
     * Adding a listener that is already present adds a second entry, and it is then notified
     * twice.
     */
    public static void addLoginOutListener(LoginOutListener loginOutListener){
        loginOutListeners.add(loginOutListener);
    }

    /**
     * Removes a single entry that matches by equals. If the listener was added twice, one copy
     * stays registered, and removing an absent listener does nothing.
     */
    public static void removeLoginOutListener(LoginOutListener loginOutListener){
        loginOutListeners.remove(loginOutListener);
    }

    /**
     * Replaces any previous interceptor. Passing null removes interception for later readers.
     */
    public static void setLoginInterceptor(LoginInterceptor loginInterceptor) {
        ListenerManager.loginInterceptor = loginInterceptor;
    }

    public static PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public static LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }

    public static CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    public static ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    public static ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    public static SetCellListener getSetCellListener() {
        return setCellListener;
    }

    public static GetParamsListener getGetParamsListener() {
        return getParamsListener;
    }

    public static GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    public static WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    public static VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    public static LocationListener getLocationListener() {
        return locationListener;
    }

    /**
     * Exposes the live queue rather than a copy, which lets notifiers iterate it directly while
     * other threads add or remove listeners.
     */
    public static ConcurrentLinkedQueue<LoginListener> getLoginListeners() {
        return loginListeners;
    }

    /**
     * Appends at the tail, so iteration delivers to listeners in registration order. A null
     * argument throws NullPointerException.
     */
    public static void addLoginListener(LoginListener loginListener) {
        loginListeners.add(loginListener);
    }

    /**
     * Drops only the first equal entry, and does nothing if the listener is not queued.
     */
    public static void removeLoginListener(LoginListener loginListener) {
        loginListeners.remove(loginListener);
    }

    /**
     * Returns the shared queue itself, so mutations made by the caller affect all other users.
     */
    public static ConcurrentLinkedQueue<LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    /**
     * The parameter is a LoginJumpListener even though it is named loginListener. A duplicate add
     * gives two entries, and a null throws NullPointerException.
     */
    public static void addLoginJumpListener(LoginJumpListener loginListener) {
        loginJumpListeners.add(loginListener);
    }

    /**
     * Removing a listener that was never added is a no-op.
     */
    public static void removeLoginJumpListener(LoginJumpListener loginListener) {
        loginJumpListeners.remove(loginListener);
    }

    /**
     * The returned queue is the shared field, not a snapshot.
     */
    public static ConcurrentLinkedQueue<TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    /**
     * Order of addition is the order of iteration. A null argument throws NullPointerException.
     */
    public static void addTokenListener(TokenListener tokenListener) {
        tokenListeners.add(tokenListener);
    }

    /**
     * Only one matching entry is removed for each call.
     */
    public static void removeTokenListener(TokenListener tokenListener) {
        tokenListeners.remove(tokenListener);
    }

    /**
     * Hands out the live queue that addBizLoginListener and removeBizLoginListener modify.
     */
    public static ConcurrentLinkedQueue<BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    /**
     * A repeat registration is not ignored: it adds another entry. A null listener throws
     * NullPointerException.
     */
    public static void addBizLoginListener(BizLoginListener loginListener) {
        bizLoginListeners.add(loginListener);
    }

    /**
     * Matches by equals and removes at most one occurrence.
     */
    public static void removeBizLoginListener(BizLoginListener loginListener) {
        bizLoginListeners.remove(loginListener);
    }

    /**
     * Overwrites any earlier face listener. Null clears the slot.
     */
    public static void setFaceListener(FaceListener faceListener) {
        ListenerManager.faceListener = faceListener;
    }

    public static FaceListener getFaceListener() {
        return faceListener;
    }

    public static LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    /**
     * Only one delegate is held at a time, and a new call discards the previous one.
     */
    public static void setLoginBaseActivityDelegate(LoginBaseActivityDelegate loginBaseActivityDelegate) {
        ListenerManager.loginBaseActivityDelegate = loginBaseActivityDelegate;
    }

    /**
     * Setting null leaves getGuidePermissionsDelegate returning null.
     */
    public static void setGuidePermissionsDelegate(GuidePermissionsDelegate guidePermissionsDelegate) {
        ListenerManager.guidePermissionsDelegate = guidePermissionsDelegate;
    }

    public static GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    /**
     * Replaces the stored object, and getCustomStateFragment then returns this same reference.
     */
    public static void setCustomStateFragment(CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

}
