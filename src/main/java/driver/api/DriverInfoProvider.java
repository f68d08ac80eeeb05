/*
 * Declares, as a @RemoteService interface, the basic login values callers can read, plus two
 * actions that reset the token and clear the session.
 */
package driver.api;

import remote.RemoteService;

/**
 * 提供基础登录信息
 */

@RemoteService
public interface DriverInfoProvider {
    String getUserId();

    String getToken();

    String getPhoneNumber();

    String getCityId();

    String getDriverName();

    String getOrderId();

    int getBizType();

    int getAppType();

    void resetToken();

    void clearSession();
}
