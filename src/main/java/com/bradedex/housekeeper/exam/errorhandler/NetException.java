/*
 * No network: ExceptionHandle reports it as "网络未连接".
 */
package com.bradedex.housekeeper.exam.errorhandler;

public class NetException extends RuntimeException {
    public NetException() {
        super("网络未连接");
    }

    public NetException(String message) {
        super(message);
    }
}
