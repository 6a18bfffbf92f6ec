/*
 * Holds the same C2D_MESSAGE permission constant under the resources subpackage.
 */
package com.valvivik.chtw.resources;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.valvivik.chtw.permission.C2D_MESSAGE";
    }
}
