/*
 * Mutable record of one body composition reading with an address string, two timestamps, body
 * metrics and the person's gender, age and height, where each field defaults to zero or empty.
 */
package com.obdevex.ringsdk.bean

/**
 * Data-class equality and hashCode cover every field, so changing any field after storing an
 * instance in a hash-based collection can make it unfindable.
 */
data class BodyFat(
    var address: String ="",
    var dateTime:Long  = 0L,
    var measureTime:Long = 0L,
    var bodyfat :Float = 0f,
    var fatFreeMass :Float = 0f,            //lean weight
    var bmi   :Float = 0f,
    var bodyfatRate   :Float = 0f,     //身体脂肪率
    var slm   :Float = 0f,               //瘦体重
    var smm   :Float = 0f,                //骨骼肌
    var moisture   :Float = 0f,
    var moistureRatio   :Float = 0f,
    var protein   :Float = 0f,           //蛋白质
    var proteinPercent   :Float = 0f,   //蛋白质率
    var bmc   :Float = 0f,               //无机盐含量
    var bmcPercent   :Float = 0f,        //无机盐率
    var standardWeight   :Float = 0f,             //标准体重
    var bmr   :Float = 0f,              //基础代谢率
    var gender :Int =0,            //性别
    var age    :Int =0,            //年龄
    var height :Int =0,            //身高
    var weight :Float = 0f
)
