/*
 * Holds an album name that defaults to empty but may be null.
 */
package com.iflytek.aiui.player.players

data class TmeTmallAlbum (var albumName: String? = "")
