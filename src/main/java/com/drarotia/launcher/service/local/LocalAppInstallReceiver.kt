/*
 * Keeps the launcher's cached app list in step with package installs and removals broadcast by the
 * system. On an install, it builds one app entry and places it after the pinned apps in
 * LocalAppService.allApps, falling back to a full refresh when the entry cannot be built. On a
 * removal, it drops the entry, resets music and map sources that pointed at the removed package,
 * and removes the package from the start plan. Both paths post the package name on BusUtils under
 * the action's name, and Registrar must be called with a Context before any broadcast arrives.
 */
package com.drarotia.launcher.service.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager

class LocalAppInstallReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent ends handling without any change.
        context?: return
        intent ?: return

        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                val packageChangedPkg = intent.dataString
                LogUtils.d("package install: $packageChangedPkg")
                if (packageChangedPkg.isNullOrEmpty()) {
                    return
                }

                // dataString has the form package:<name>, so stripping the prefix leaves the bare
                // package name.
                val pkgName = packageChangedPkg.replace("package:", "")
                val localAppService = LocalAppService.getInstance()
                // This one package triggers a full refresh instead of a single-entry update.
                if (pkgName == "com.buding.listener") {
                    localAppService.refresh()
                } else {
                    // Any failure, such as the package not being found, becomes null and leads to
                    // the refresh branch below.
                    val new = runCatching {
                        val packageManager = localAppService.appContext?.packageManager
                        packageManager?.let {
                            localAppService.createLocalAppInfo(it, it.getPackageInfo(pkgName, DEFAULT_FLAGS))
                        }
                    }.getOrNull()

                    if (new != null) {
                        val data = localAppService.allApps.value?.toMutableList()
                        data?.apply {
                            // Removing any existing entry first keeps a reinstalled package from
                            // appearing twice.
                            removeAll { it.pkg == pkgName }

                            // Insert right after the last pinned app
                            var index = -1
                            listIterator(size).apply {
                                while (hasPrevious()) {
                                    if (previous().pin) {
                                        // After previous(), nextIndex() is the position of the
                                        // element just returned, so index holds the last pinned
                                        // app's position.
                                        index = nextIndex()
                                        break
                                    }
                                }
                            }

                            // Example: [A pinned, B pinned, C] gives index 1, so the new app goes
                            // in at 2, before C. With no pinned app, index stays -1 and it goes in
                            // at 0, and an empty list simply appends.
                            if (index == size - 1) {
                                add(new)
                            } else {
                                add(index + 1, new)
                            }
                        }

                        // The edited copy replaces the list as a whole; if allApps held null, data
                        // is null and null is written back.
                        localAppService.allApps.value = data
                    } else {
                        localAppService.refresh()
                    }
                }

                BusUtils.post("ACTION_PACKAGE_ADDED", pkgName)
            }

            Intent.ACTION_PACKAGE_REMOVED -> {
                val replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                val packageChangedPkg = intent.dataString
                LogUtils.d("package uninstall: $packageChangedPkg - replace: $replacing")
                // A removal that is part of an update (EXTRA_REPLACING) is ignored, so an updated
                // app keeps its entry, its sources and its start-plan place.
                if (packageChangedPkg.isNullOrEmpty() || replacing) {
                    return
                }

                val pkgName = packageChangedPkg.replace("package:", "")
                val localAppService = LocalAppService.getInstance()

                if (pkgName == "com.buding.listener") {
                    localAppService.refresh()
                } else {
                    localAppService.allApps.value = localAppService.allApps.value?.toMutableList()?.apply {
                        removeAll { it.pkg == pkgName }
                    }
                }

                // If the removed package was the music source, the source falls back to a fixed
                // default package; the map check below does the same.
                if (MusicManager.instance.source == pkgName) {
                    MusicManager.instance.source = "com.tencent.qqmusiccar"
                }

                if (MapManager.instance.getSourcePackage() == pkgName) {
                    MapManager.instance.setSourcePackage("com.autonavi.amapauto")
                }

                // Only reads the picture-in-picture map source; the value is not used
                PipMapManager.instance.getSourcePackage()

                BusUtils.post("ACTION_PACKAGE_REMOVED", pkgName)

                // The plan is saved even when the package was not in it.
                StartPlanService.instance.let { plan ->
                    plan.appList.find { it.pkgName == pkgName }?.let {
                        plan.appList.remove(it)
                    }

                    plan.save()
                }
            }
        }
    }

    companion object {

        /**
         * Zero flags make getPackageInfo return only the basic package info.
         */
        const val DEFAULT_FLAGS: Int = 0
    }

    object Registrar {

        fun registerReceiver(context: Context) {
            val receiver = LocalAppInstallReceiver()
            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                // Package broadcasts carry a package: URI, so without this data scheme the filter
                // would match none of them.
                addDataScheme("package")
            }
            context.registerReceiver(receiver, intentFilter)
        }
    }
}
