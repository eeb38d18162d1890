package com.qianfanyun.base.base

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made by [create] the first time it is read after the fragment's view exists, and
 * made again for a new view.
 */
class FragmentBindingDelegate<T>(private val create: () -> T) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundTo: Any? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.view
        if (binding == null || boundTo !== view) {
            binding = create()
            boundTo = view
        }
        return binding!!
    }
}
