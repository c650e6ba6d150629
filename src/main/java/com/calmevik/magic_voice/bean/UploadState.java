/*
 * Three upload progress codes 0 to 2 for ints marked @UploadState; they are kept in source only,
 * so runtime values go unchecked.
 */
package com.calmevik.magic_voice.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        UploadState.UN_UPLOAD,
        UploadState.IS_LOADING,
        UploadState.FINISHED,
})
@Retention(RetentionPolicy.SOURCE)
public @interface UploadState {
    int UN_UPLOAD = 0;
    int IS_LOADING = 1;
    int FINISHED = 2;
}
