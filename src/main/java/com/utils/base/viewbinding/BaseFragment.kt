/*
 * Base fragment that inflates its view binding from the VB type argument in the same reflective
 * way as the dialog base, and reports page statistics. It sends pageIn on each resume, and pageOut
 * on each pause with the milliseconds since that resume. Both events carry the portal from
 * getPortal.
 */
package com.utils.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.utils.base.fb.stats.Stats
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    private var showTime: Long = 0

    open fun getPVE(): String = javaClass.name

    /**
     * Public here, and valid only between onCreateView and onDestroyView; outside that span the !!
     * throws.
     */
    val binding get() = _binding!!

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

    override fun onResume() {
        super.onResume()
        // showTime is reset on every resume, so the pageOut duration covers only the latest
        // visible span. For example, a resume at 1000 and a pause at 4500 report 3500.
        showTime = System.currentTimeMillis()
        Stats.pageIn(getPVE(), getPortal())
    }

    override fun onPause() {
        super.onPause()
        Stats.pageOut(getPVE(), getPortal(), System.currentTimeMillis() - showTime)
    }

    /**
     * Null by default; subclasses override it to tag both page events with a source.
     */
    open fun getPortal()  : String? {
        return null;
    }
}
