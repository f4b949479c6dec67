package app.util

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.drarotia.launcher.base.page.BaseFragment

object FragmentUtils2 {

    /**
     * 删除fragments
     * @param manager
     * @param tags
     */
    fun removeFragments(manager: FragmentManager?,tags: ArrayList<String>) {
        if (manager == null) return
        tags.forEach {
            val instance = manager.findFragmentByTag(it)
            if (instance != null) {
                manager.beginTransaction().remove(instance).commitAllowingStateLoss()
            }
        }

    }


    fun hasFragment(manager: FragmentManager, tag: String): Boolean {
        return manager.findFragmentByTag(tag)!=null
    }

    /**
     * 是否存在某些fragments
     * @param manager
     * @param tags
     * @return
     */
    fun hasAnyFragment(manager: FragmentManager, tags: ArrayList<String>): Boolean {
        return tags.find { hasFragment(manager, it) } != null
    }

    /**
     * 覆盖容器父亲Fragment
     * @param newFragment BaseFragment 新的Fragment
     * @param targetView  FragmentContainerView 需要container view
     * @param tag String Fragment的Tag值
     */
    fun replaceFragment(
        manager: FragmentManager,
        targetView: FragmentContainerView,
        newFragment: BaseFragment,
        tag: String,
    ) {
        manager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(targetView.id, newFragment, tag)
            .commitNowAllowingStateLoss()
    }

    /**
     * 添加Fragment到容器
     * @param newFragment BaseFragment 新的Fragment
     * @param targetView  FragmentContainerView 需要container view
     * @param tag String Fragment的Tag值
     */
    fun addFragment(
        manager: FragmentManager?,
        targetView: FragmentContainerView,
        newFragment: BaseFragment,
        tag: String,
    ) {
        manager?:return
        manager.beginTransaction()
            .setReorderingAllowed(true)
            .add(targetView.id, newFragment, tag)
            .commitNowAllowingStateLoss()
    }





}
