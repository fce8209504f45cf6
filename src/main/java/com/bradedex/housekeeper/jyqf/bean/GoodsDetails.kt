/*
 * Full record of one goods or service listing: its prices, deposit rules, images, SKUs, the
 * communities it applies to and who listed it and when.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

/**
 * Java serialization also writes the lists, so every Community and Sku in them must be
 * Serializable or the write throws; only linePrice may be null.
 */
data class GoodsDetails(
  //租期活动介绍
  val activityDetail: String,
  //生效社区集合
  val communityIds: List<String>,
  val communityList: List<Community>,
  //租品押金支付方式: 0不需支付押金 1需全部或部分支付押金
  val depositMethod: Int,
  //商品押金
  val depositPrice: Double,
  //商品详情
  val description: String,
  //商品Id
  val id: String,
  //商品详情图集合
  val imgDetailUrlList: List<String>,
  //轮播图 首图为缩略图
  val imgUrlList: List<String>,
  //市场价格
  val linePrice: String?,
  //商品名称
  val name: String,
  //销量
  val sales: Int,
  //租品价格(租品普通售价)
  val salesPrice: String,
  //服务方式 1线上 2线下 3线上线下
  val serviceMode: Int,
  //规格配置列表
  val skuList: ArrayList<Sku>,
  //商品类型: 1 商品 2 服务
  val type: Int,
  //商品所属单位Id
  val unitId: String,
  //商品所属单位名称
  val unitName: String,
  //上架时间(上架申请通过时间)
  val upSalesTime: String,
  //上架申请SysUid
  val upSysUid: String,
  //上架申请人
  val upSysUname: String,
  //租品售卖类型  1出售2出租
  val status: Int,
  val updateTime: String

) : Serializable
