package encoding

/**
 * encoding  编码
 */
open class EncodingOption(open var name: String = "UTF-8", open var value: Int = 3)
