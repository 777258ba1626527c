/*
 * Stand-in for the Xiaomi ad mediation SDK, which cannot be had here: only the members the
 * launcher calls, answering on the calling thread.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
