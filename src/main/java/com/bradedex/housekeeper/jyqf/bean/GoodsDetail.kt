/*
 * Immutable summary of one rental item: brand, category, name, image and listing state.
 */
package com.bradedex.housekeeper.jyqf.bean

data class GoodsDetail(
  //品牌名称
  val brandName: String,
  //租品所属分类名
  val goodsCategoryName: String,
  //租品Id
  val goodsId: String,
  //租品名称
  val goodsName: String,
  //租品状态：1上架中 2审核中 3审核未通过 4下架
  val goodsType: Int,
  //租品图片地址
  val goodsUrl: String
)
