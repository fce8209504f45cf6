/*
 * Holds the single result of an upload in a nested ResultBean; every field is a String, so
 * fileSize arrives as text and callers must parse it before doing arithmetic.
 */
package com.bradedex.housekeeper.bean;

/*
createTime 	String 	提交时间
fileName 	String 	文件名称
fileSize 	String 	文件大小（KB单位）
mD5 	String 	文件的MD5，主要用于在获取签名时，上传文件的唯一校验码
ossUrl 	String 	OSS存储后完整访问路径
suffix 	String 	文件后缀
 */
public class PeopleUploadEntity {

    public ResultBean result;


    public static class ResultBean {

        public String createTime;
        public String fileName;
        public String fileSize;
        public String id;
        public String mD5;
        public String ossUrl;
        public String suffix;

    }
}
