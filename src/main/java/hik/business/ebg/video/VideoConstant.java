/*
 * Shared code values: the UDP and TCP stream transport types, and the strings that mark device or
 * platform recordings.
 */
package hik.business.ebg.video;

public class VideoConstant {

  /**
   * udp
   */
  public static final int TRANS_TYPE_UDP = 0;

  /**
   * tcp
   */
  public static final int TRANS_TYPE_TCP = 1;

  /**
   * 客户端录像
   */
  public static final String RECORD_TYPE_DEVICE = "1";

  /**
   * 平台录像
   */
  public static final String RECORD_TYPE_CENTER = "0";
}
