/*
 * The icon of a camera in the camera lists, by camera type (0 bullet, 1 dome, 2 speed dome, 3 PTZ
 * bullet), grey, or blue while it plays.
 */
package hik.business.bbg.pephone.video;

import hik.business.bbg.pephone.R;

public class CameraTypeUtil {

    public static int getCameraImage(int cameraType) {
        return isDome(cameraType) ? R.mipmap.pephone_ic_camera_dome : R.mipmap.pephone_ic_camera_bullet;
    }

    public static int getPlayingCameraImage(int cameraType) {
        return isDome(cameraType) ? R.mipmap.pephone_ic_camera_dome_playing : R.mipmap.pephone_ic_camera_bullet_playing;
    }

    private static boolean isDome(int cameraType) {
        return cameraType == 1 || cameraType == 2;
    }
}
