/*
 * String constants naming the control kinds a camera action can belong to, one per permission or
 * feature, with the wire value each is sent as.
 */
package hik.common.isms.vmslogic.data.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CLASS retention records the annotation in class files but not for runtime reflection; the
 * constants stay readable as ordinary static fields.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ControlType {
    //预览
    String CAMERA_PREVIEW = "preview";
    //回放
    String CAMERA_REPLAY = "playback";
    //云台控制
    String CAMERA_PTZ_CONTROL = "ptzControl";
    //接收声音
    String CAMERA_RECEIVE_SOUND = "audioRecv";
    //接收事件
    String CAMERA_RECEIVE_EVENT = "eventRecv";
    //语音对讲
    String CAMERA_VOICE_TALK = "intercom";
}
