/*
 * Base dialog fragment whose content view is a view binding inflated by reflection from the VB
 * type argument. The binding exists from onCreateView until onDestroyView, which clears it.
 * Reading binding outside that span throws from the !! on a null field.
 */
package com.utils.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    protected val binding get() = _binding!!

    /**
     * Final, so subclasses cannot replace the inflation and must extend this class with a concrete
     * ViewBinding argument. The static inflate(LayoutInflater, ViewGroup, Boolean) is called with
     * attachToParent false, leaving attachment to the fragment framework. A second matching
     * argument throws, and so does finding none. If the direct superclass is not parameterized,
     * _binding stays null and the return throws.
     */
    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            val realInterfaces = superClass.actualTypeArguments
            var isFind = false
            for (realInterface in realInterfaces) {
                if (realInterface is Class<*> && ViewBinding::class.java.isAssignableFrom(realInterface)) {
                    if (isFind) {
                        throw IllegalArgumentException("找到1个以上的ViewBinding声明:$realInterfaces")
                    }
                    val inflate = realInterface.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                            .invoke(null, inflater, container, false)
                    _binding = inflate as VB
                    isFind = true
                }
            }
            if (!isFind) {
                throw IllegalArgumentException("未找到声明为ViewBinding的泛型:$realInterfaces")
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
