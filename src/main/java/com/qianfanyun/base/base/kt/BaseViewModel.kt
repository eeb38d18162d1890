package com.qianfanyun.base.base.kt

import androidx.lifecycle.ViewModel

/**
 * The view model of a binding screen that keeps no data of its own.
 */
open class BaseViewModel : ViewModel()
