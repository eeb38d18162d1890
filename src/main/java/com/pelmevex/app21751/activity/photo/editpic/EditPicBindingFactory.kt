/*
 * Lazy initializer for EditPicActivity's binding. It inflates ActivityEditPicBinding by
 * reflection, calls initExtraViews, then sets the root as the content view and returns the
 * binding.
 */
package com.pelmevex.app21751.activity.photo.editpic

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app21751.databinding.ActivityEditPicBinding
import com.pelmevex.app21751.base.BaseActivity
import java.lang.reflect.Method

class EditPicBindingFactory(private val activity: BaseActivity) : () -> ViewBinding {

    // Inflates the binding through its static inflate method and sets it as the content view.
    override fun invoke(): ViewBinding {
        val inflate: Method = ActivityEditPicBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // Passing null as the receiver works because the generated inflate method is static. The
        // cast fixes the type that getBinding() later casts back to.
        val view = inflate.invoke(null, activity.layoutInflater) as ActivityEditPicBinding
        activity.initExtraViews()
        activity.setContentView(view.root)
        return view
    }
}
