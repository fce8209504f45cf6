/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written from the project's calls. */
package com.luck.picture.lib.config;

/** Request code, selection modes and the Intent extra that carries a result. */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
