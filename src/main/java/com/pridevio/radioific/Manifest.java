/*
 * Holds the single permission name string used as C2D_MESSAGE.
 */
package com.pridevio.radioific;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pridevio.disco.permission.C2D_MESSAGE";
    }
}
