package com.caldevik.app.model;

/**
 * A duration range in seconds, sent and read as {"min": .., "max": ..}. Setters do no checks, so
 * min may end up above max.
 */
public class DurationRange {
    private int min;
    private int max;

    public DurationRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
