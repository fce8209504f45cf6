package com.bradedex.housekeeper.sbxj.bean.database;

/**
 * 数据库公共 类
 */

public abstract class BaseDBBean {
}
