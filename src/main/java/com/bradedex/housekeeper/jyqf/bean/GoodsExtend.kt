/*
 * Profit-rate settings for goods, both held as strings, not numbers.
 */
package com.bradedex.housekeeper.jyqf.bean

data class GoodsExtend(
  //默认利润率
  val minProfitsRate: String,
  //商品利润比（初始化商品，共青团分成占比）【有租品编辑限制效果】
  val productProfitRatio: String
)
