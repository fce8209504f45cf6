package com.bradedex.housekeeper.jyqf.bean

//生活卡服务详情实体
data class WaterCardDetailBean(
    var id:Int,
    var name:String,
    var beizhu:String,
    var price:String,
    var oldPrice:String
)
