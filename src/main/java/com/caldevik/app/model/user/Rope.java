/*
 * Holds a name and an int array of accesories, both set once and returned by reference without
 * copying.
 */
package com.caldevik.app.model.user;

public class Rope {
    private final String name;
    private final int[] accesories;

    public Rope(String name, int[] accesories) {
        this.name = name;
        this.accesories = accesories;
    }

    public String getName() {
        return name;
    }

    public int[] getAccesories() {
        return accesories;
    }
}
