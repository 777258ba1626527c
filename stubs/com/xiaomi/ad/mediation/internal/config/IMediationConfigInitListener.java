/*
 * Stand-in for the Xiaomi ad mediation SDK, which cannot be had here: only the members the
 * launcher calls, answering on the calling thread.
 */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
