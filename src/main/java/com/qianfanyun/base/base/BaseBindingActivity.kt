package com.qianfanyun.base.base

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pelmevex.app21751.base.BaseActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * A screen whose layout is its view binding [VB] and whose data lives in [VM]. The first read of
 * [mBinding] inflates the binding and sets it as the content view.
 */
abstract class BaseBindingActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    private val typeArguments
        get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments

    @Suppress("UNCHECKED_CAST")
    val mBinding: VB by lazy {
        val binding = (typeArguments[0] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        binding
    }

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy { ViewModelProvider(this).get(typeArguments[1] as Class<VM>) }
}
