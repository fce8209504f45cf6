/*
 * Int codes telling the stream fetch which source to ask for a stream address.
 */
package hik.common.isms.vmslogic.data.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface FetchStreamType {
    //获取平台流地址
    int TYPE_PLATFORM = 0;
    //获取设备流地址
    int TYPE_DEVICE = 1;
    //获取萤石云流地址
    int TYPE_EZVIZ_CLOUD = 2;
}
