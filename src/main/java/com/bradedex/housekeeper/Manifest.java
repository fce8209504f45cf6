/*
 * Exposes the app's custom permission names as string constants so code can reference them without
 * retyping.
 */
package com.bradedex.housekeeper;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.bradedex.housekeeper.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.bradedex.housekeeper.permission.MIPUSH_RECEIVE";
    }
}
