/*
 * Base activity that inflates its view binding by reflection from the VB type argument and reports
 * page statistics. onCreate runs initBinding before setContentView, so binding is ready in a
 * subclass's onCreate after super. Each onResume records the time that the next onPause subtracts
 * to get the duration sent with pageOut.
 */
package com.utils.base.viewbinding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.utils.base.fb.stats.Stats
import com.utils.base.utils.NetWorkUtil
import com.utils.base.utils.ObjectStore
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    protected lateinit var binding: VB
    private var showTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setContentView(binding.root)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    open fun getPVE(): String = javaClass.name

    /**
     * Only the direct generic superclass is inspected, so the subclass must extend BaseActivity
     * with a concrete binding class. Otherwise binding stays unset and setContentView throws on
     * the lateinit. Exactly one type argument may implement ViewBinding, and its static
     * inflate(LayoutInflater) is invoked with a null receiver.
     */
    private fun initBinding() {
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            val realInterfaces = superClass.actualTypeArguments
            var isFind = false
            for (realInterface in realInterfaces) {
                if (realInterface is Class<*> && ViewBinding::class.java.isAssignableFrom(realInterface)) {
                    if (isFind) {
                        throw IllegalArgumentException("找到1个以上的ViewBinding声明:$realInterfaces")
                    }
                    isFind = true
                    val inflate = realInterface.getMethod("inflate", LayoutInflater::class.java)
                            .invoke(null, layoutInflater)
                    binding = inflate as VB
                }
            }
            if (!isFind) {
                throw IllegalArgumentException("未找到声明为ViewBinding的泛型:$realInterfaces")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showTime = System.currentTimeMillis()
        // Only an activity whose simple name is MainActivity adds the network type as net_type to
        // its pageIn event.
        if (javaClass.simpleName == "MainActivity") {
            var netWorkType = NetWorkUtil.getNetworkType(ObjectStore.context)
            Stats.pageIn(getPVE(), "", hashMapOf(
                "net_type" to netWorkType
            ))
        }else{
            Stats.pageIn(getPVE())
        }
    }

    override fun onPause() {
        super.onPause()
        Stats.pageOut(getPVE(), null, System.currentTimeMillis() - showTime)
    }
}
