package encoding

/**
 * encoding  编码
 */
open class EncodingOption(var name: String = "UTF-8", var value: Int = 3)
