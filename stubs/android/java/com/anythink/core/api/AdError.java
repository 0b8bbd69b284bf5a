// Stand-in for the AnyThink/TopOn error object (com.anythink.core.api.AdError), because that SDK is
// not served by Maven Central. The stand-in ad classes report their load failures with it.
package com.anythink.core.api;

public class AdError {
    /** The SDK was not initialized with an app id and key before the load. */
    public static final String CODE_NOT_INITED = "2002";
    /** The load was given no placement id. */
    public static final String CODE_NO_PLACEMENT = "3002";
    /** show() was called while no ad was loaded. */
    public static final String CODE_NOT_READY = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "code[" + code + "], desc[" + desc + "]";
    }
}
