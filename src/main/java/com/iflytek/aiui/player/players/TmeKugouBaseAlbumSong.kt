/*
 * Describes one album (cover images in several sizes, names, singer, song count, publish time,
 * introduction, id and company) and lets it cross component or process boundaries as a Parcel.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouBaseAlbumSong(
        var album_img: String? = "",         // 专辑图片
        var album_img_mini : String? = "",   // 专辑图片
        var album_img_small: String? = "",   // 专辑图片
        var album_img_medium: String? = "",  // 专辑图片
        var album_name: String? = "",        // 专辑名称
        var album_translate_name : String? = "",//国际专辑名
        var singer_id : String? = "",          //歌手ID
        var total: Int? = 0,                 // 歌单数量
        var publish_time: String? = "",   // 发行时间
        var singer_name: String? = "",    // 歌手名称
        var intro: String? = "",        // 专辑介绍
        var album_id: String? = "",      // 专辑ID
        var company: String? = "",      // 公司名称
) : Parcelable {
    /**
     * Parcel data carries no field names, so these thirteen reads must match writeToParcel
     * position by position; swapping two string fields on one side would silently swap their
     * values, and moving total would misread the rest of the stream.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(album_img)
        parcel.writeString(album_img_mini)
        parcel.writeString(album_img_small)
        parcel.writeString(album_img_medium)
        parcel.writeString(album_name)
        parcel.writeString(album_translate_name)
        parcel.writeString(singer_id)
        // writeValue stores a type tag before the number, which is why the reader must use
        // readValue rather than readInt.
        parcel.writeValue(total)
        parcel.writeString(publish_time)
        parcel.writeString(singer_name)
        parcel.writeString(intro)
        parcel.writeString(album_id)
        parcel.writeString(company)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouBaseAlbumSong> {
        override fun createFromParcel(parcel: Parcel): TmeKugouBaseAlbumSong {
            return TmeKugouBaseAlbumSong(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouBaseAlbumSong?> {
            return arrayOfNulls(size)
        }
    }

}
