/*
 * Mutable holder for four long values, x, x1, y and y1. The constructor sets all four together,
 * and getters and setters read or replace one at a time.
 */
package com.quavidor.voicerecodeing.waveform;

public class linePointList {

    private long x ;
    private long x1;
    private long y;
    private long y1;

    /**
     * Arguments come as x, x1, y, y1, so both x values precede both y values.
     */
    public linePointList(long x ,long x1 ,long y ,long y1){
        this.x = x;
        this.x1 = x1;
        this.y = y;
        this.y1 = y1;
    }

    public long getX() {
        return x;
    }

    public void setX(long x) {
        this.x = x;
    }

    public long getX1() {
        return x1;
    }

    public void setX1(long x1) {
        this.x1 = x1;
    }

    public long getY() {
        return y;
    }

    public void setY(long y) {
        this.y = y;
    }

    public long getY1() {
        return y1;
    }

    public void setY1(long y1) {
        this.y1 = y1;
    }
}
