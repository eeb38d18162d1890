package com.qianfanyun.base.base.kt

/** Where a screen's loading stands. */
sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
    object Empty : LoadState()
    class Error(val code: Int, val message: String) : LoadState()
}
