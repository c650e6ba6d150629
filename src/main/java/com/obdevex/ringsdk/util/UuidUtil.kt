/*
 * Builds identifier strings: a Bluetooth base-UUID string from four hex characters, a UUID string
 * derived from a MAC address, and a 32-character app ID kept in LocalSave. getUniqueId keeps
 * LocalSave.appUid when it is 32 characters long and otherwise replaces it with
 * getUniquePsuedoID's output, which is always 32 hex characters, so later calls reuse the saved
 * value.
 */
package com.obdevex.ringsdk.util

import android.os.Build
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.ext.logBx
import java.util.Locale
import java.util.UUID

object UuidUtil {
    /**
     * 符合公式的蓝牙自动发现UUID值
     * 0000xxxx-0000-1000-8000-00805f9b34fb
     * xxxx 取输入的低4位十六进制字符
     * 输入长度不足4位或非法字符串，返回null
     */
    fun genBtDescoveryUuid(inputUuid:String):String?{
        if (inputUuid.length < 4) {
            return null;
        }
        val hexRegex = Regex("^[A-Fa-f0-9]+$") // 匹配全是16进制字符的字符串
        // The whole input must be hex, not only the four characters that are kept. For example,
        // "G012AB" returns null even though its last four characters are hex.
        if(hexRegex.matches(inputUuid)) {
            val prefix = "0000"
            val suffix = "-0000-1000-8000-00805f9b34fb"
            val first4Chars = inputUuid.takeLast(4)
            return prefix + first4Chars + suffix
        }
        return null;
    }
    //  根据MAC地址生成特定UUID (MAC前后两段字符串的hashCode分别作为高位和低位)
    fun genUuidFromMac(mac: String): String {
        // 将输入的MAC地址转换为大写字母格式
        val mac = mac.uppercase(Locale.ROOT)
        val str = mac.replace(":", "")
        val ret =
            UUID(
                str.substring(0, 6).hashCode().toLong(),
                str.substring(6, 12).hashCode().toLong()
            ).toString()
        return ret
    }


    //取唯一ID，无保存的AppUid时生成并保存，当作sdk的识别码
    fun getUniqueId():String
    {
        if(LocalSave.appUid.length != 32) {
            LocalSave.appUid = getUniquePsuedoID()
            logBx("AIZO RING: No saved AppUid, Generate new AppId=${LocalSave.appUid}")
        }
        else
        {
            logBx("AIZO RING: Saved AppUid=${LocalSave.appUid}")
        }
        return LocalSave.appUid
    }
    // 获得独一无二的Psuedo ID
    fun getUniquePsuedoID(): String {
        // Each term appends one digit, the field length mod 10, to the string. For example, a
        // BOARD of length 12 adds "2", so the result is "35" plus 13 digits, 15 characters in all.
        var m_szDevIDShort = "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 +

                Build.DEVICE.length % 10 +

                Build.DISPLAY.length % 10 +

                Build.HARDWARE.length % 10 +

                Build.HOST.length % 10 +

                Build.ID.length % 10 +

                Build.MANUFACTURER.length % 10 +

                Build.MODEL.length % 10 +

                Build.PRODUCT.length % 10 +

                Build.TAGS.length % 10 +

                Build.TYPE.length % 10 +

                Build.USER.length % 10 //13 digits

        logBx("Create AppId, AppName=${LocalSave.appName}")
        logBx("Create AppId, m_szDevIDShort="+m_szDevIDShort)

        val id= UUID(m_szDevIDShort.hashCode().toLong(), LocalSave.appName.hashCode().toLong()).toString()

        // Removing the four dashes leaves 32 hex characters, which is the length getUniqueId
        // checks for.
        var ret = id.replace("-","")
        logBx("""$ret""","生成新AppId")
        return ret

    }
}
