/*
 * A plain holder of four counters, one per post state, read and written through getters and
 * setters. It arrives as the count part of MyClassifyEntity's data.
 */
package com.pelmevex.app21751.classify.entity;

/**
 * How many of my posts are in each state: under review, showing, unpaid, expired.
 */
public class ClassifyCountExt {
    /**
     * These are int fields, so any counter the reply omits stays 0.
     */
    public int pending;
    public int alive;
    public int waitPay;
    public int outdate;

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public int getAlive() {
        return alive;
    }

    public void setAlive(int alive) {
        this.alive = alive;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getOutdate() {
        return outdate;
    }

    public void setOutdate(int outdate) {
        this.outdate = outdate;
    }
}
