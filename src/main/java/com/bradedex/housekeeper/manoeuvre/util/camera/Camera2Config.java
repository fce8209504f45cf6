/*
 * The key under which a camera screen hands back the ResourceBean it took (its path and type).
 */
package com.bradedex.housekeeper.manoeuvre.util.camera;

public class Camera2Config {
    public static final String INTENT_PATH_SAVE_PIC = "INTENT_PATH_SAVE_PIC";
}
