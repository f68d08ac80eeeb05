package com.peltelin.driver.util;

/**
 * String checks, as com.didi.sdk.util.StringUtils has them.
 */
public class StringUtils extends com.didi.sdk.util.StringUtils {
}
