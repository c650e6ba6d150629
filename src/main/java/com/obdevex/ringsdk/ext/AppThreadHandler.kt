package com.obdevex.ringsdk.ext

import android.os.Handler
import android.os.Looper

/** The handler of the SDK's single worker thread (see runSingleIo). */
internal class AppThreadHandler(looper: Looper) : Handler(looper)
