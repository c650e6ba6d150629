/*
 * Lists the int codes allowed where @FileType is used; with SOURCE retention only lint checks
 * them.
 */
package com.calmevik.magic_voice.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({FileType.ALL, FileType.AUDIO_PEN, FileType.APP_AUDIO, FileType.AUDIO_IMPORT})
@Retention(RetentionPolicy.SOURCE)
public @interface FileType {
    int ALL = 0;

    int AUDIO_PEN = 1;
    int APP_AUDIO = 2;
    int AUDIO_IMPORT = 3;
}
