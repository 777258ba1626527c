/*
 * Computes points along a projectile path from a start point, a launch angle in degrees and a
 * launch speed, using x = v·cos·t and y = v·sin·t − g·t²/2. reset sets the origin and restarts a
 * shared clock. Each run variant advances that clock and returns a new point. The Last variants
 * evaluate one step back without moving the clock.
 */
package com.brisazo.dogfree.Helper;

public class FC_Parabolic {
    protected float GRAVITY_G = 9.8f;
    protected float PI = (float) 3.14159;
    private final float multiple = 15f;
    /**
     * Origin of the path; the caller's array is kept by reference, so later changes to it move the
     * origin.
     */
    private float[] xy;
    private float nowTime;
    private float angle, initSpeed;
    /**
     * Y from the previous advancing call, used to tell rising from falling.
     */
    private float lasty;
    public FC_Parabolic() {
    }

    public void reset(float angle, float initSpeed, float[] xy) {
        nowTime = 0;
        this.xy = xy;
        this.angle = angle;
        this.initSpeed = initSpeed;
    }

    public float[] run(float deltat) {
        // Time is scaled 15 times: with deltat 0.02 the clock moves 0.3, so at 90 degrees and
        // speed 10, y gains 3 − 4.9·0.09 ≈ 2.56.
        nowTime += deltat * multiple;
        float[] f = new float[3];
        f[0] = xy[0] + (float) (initSpeed * Math.cos((angle / 180) * Math.PI) * nowTime);
        f[1] = xy[1] + (float) (initSpeed * Math.sin((angle / 180) * Math.PI) * nowTime - (GRAVITY_G * Math.pow(nowTime, 2)) / 2);
        // The third slot is 0 while y grows between calls and 1 once it stops growing.
        f[2] = f[1] > lasty ? 0 : 1;
        lasty = f[1];
        return f;
    }

    public float[] runUp(float deltat) {
        nowTime += deltat * multiple * 1.05f;
        float[] f = new float[3];
        f[0] = xy[0] + (float) (initSpeed * Math.cos((angle / 180) * Math.PI) * nowTime);
        f[1] = xy[1] + (float) (initSpeed * Math.sin((angle / 180) * Math.PI) * nowTime - (GRAVITY_G * Math.pow(nowTime, 2)) / 2);
        f[2] = f[1] > lasty ? 0 : 1;
        lasty = f[1];
        return f;

    }

    public float[] runDown(float deltat) {
        nowTime += deltat * multiple * 1.20f;

        float[] f = new float[3];
        f[0] = xy[0] + (float) (initSpeed * Math.cos((angle / 180) * Math.PI) * nowTime);
        // Subtracting the displacement mirrors the arc about the origin's y.
        f[1] = xy[1] - (float) (initSpeed * Math.sin((angle / 180) * Math.PI) * nowTime - (GRAVITY_G * Math.pow(nowTime, 2)) / 2);
        f[2] = f[1] > lasty ? 0 : 1;
        lasty = f[1];
        return f;

    }

    public float[] runLast(float deltat) {
        // Uses the time one step earlier and leaves nowTime as it is.
        float tt = nowTime - deltat * multiple;
        float[] f = new float[3];
        f[0] = xy[0] + (float) (initSpeed * Math.cos((angle / 180) * Math.PI) * tt);
        f[1] = xy[1] + (float) (initSpeed * Math.sin((angle / 180) * Math.PI) * tt - (GRAVITY_G * Math.pow(tt, 2)) / 2);
        return f;
    }

    public float[] runUpLast(float deltat) {
        float tt = nowTime - deltat * multiple * 1.05f;
        float[] f = new float[3];
        f[0] = xy[0] + (float) (initSpeed * Math.cos((angle / 180) * Math.PI) * tt);
        f[1] = xy[1] + (float) (initSpeed * Math.sin((angle / 180) * Math.PI) * tt - (GRAVITY_G * Math.pow(tt, 2)) / 2);
        return f;

    }

    public float[] runDownLast(float deltat) {
        float tt = nowTime - deltat * multiple * 1.20f;
        float[] f = new float[3];
        f[0] = xy[0] + (float) (initSpeed * Math.cos((angle / 180) * Math.PI) * tt);
        f[1] = xy[1] - (float) (initSpeed * Math.sin((angle / 180) * Math.PI) * tt - (GRAVITY_G * Math.pow(tt, 2)) / 2);
        return f;

    }
}
