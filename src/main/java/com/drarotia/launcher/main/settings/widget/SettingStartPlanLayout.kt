/*
 * Edits the apps launched at startup, each with a delay in seconds. On creation it copies the
 * service's list into the shared ItemListHolder.items working list, adds a trailing add row, and
 * hands that list to StartPlanAdapter. The adapter's increase, decrease and delete callbacks
 * change the working list in place and then re-check whether anything differs from the saved list.
 * Apps picked elsewhere arrive through a bus event while the view is attached and go in above the
 * add row. Saving refuses duplicate delays, then writes the app rows back into the service's list
 * and persists them.
 */
package com.drarotia.launcher.main.settings.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.databinding.LayoutSettingStartPlanBinding
import com.drarotia.launcher.databinding.LayoutSettingStartPlanItemAddBinding
import com.drarotia.launcher.databinding.LayoutSettingStartPlanItemBinding
import com.drarotia.launcher.main.startplan.LaunchAppBean
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import app.util.isPackageInstalled
import app.settings.listeners.ItemListHolder
import app.util.ui.disableView
import app.util.ui.dpToPx
import app.util.ui.enableView
import app.util.ui.hideGone
import app.util.ui.loadDrawable
import app.util.ui.showView
import kotlin.comparisons.compareValues

class SettingStartPlanLayout(context: Context, attrs: AttributeSet?) :
    BaseLifecycleView(context, attrs) {


    val adapter = StartPlanAdapter()
    val binding = LayoutSettingStartPlanBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is the service's own list object, not a copy, so clearing and refilling it on save
     * changes the service's state; refreshSaveButton treats it as the saved baseline.
     */
    private var apps: MutableList<LaunchAppBean> = StartPlanService.instance.appList

    override fun onLifecycleCreated() {
        binding.run {
            // ItemListHolder.items is shared, so it is cleared first or rows from an earlier setup
            // would remain; copies are used so that edits stay out of the baseline until save.
            ItemListHolder.items.clear()
            ItemListHolder.items.addAll(apps.map { it.copy() })
            // the add row (type 2) closes the working list: new apps go in above it, and it is never saved
            ItemListHolder.items.add(LaunchAppBean("", "", 0, false, 2, 0L))
            refreshSaveButton()
            save.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Compares the number of distinct delays with the number of rows, add row
                // included. For delays 3, 3 and 5 plus the add row's 0, the set {0, 3, 5} has 3
                // members against 4 rows, so saving is refused; an app row with delay 0 would also
                // clash with the add row.
                if (ItemListHolder.items.map { it.delayMillis }.toSet().size != ItemListHolder.items.size) {
                    ToastUtils.showShort("有相同的延时时间，无法保存")
                } else {
                    // refill the service's own list so that save() persists the edited entries
                    apps.clear()
                    // Copied again so later edits to the working list cannot reach the saved list
                    // without another save.
                    ItemListHolder.items.filter { it.type == 1 }.forEach { apps.add(it.copy()) }
                    StartPlanService.instance.save()
                    // After saving, the baseline equals the working list, so this disables the
                    // button.
                    refreshSaveButton()
                    ToastUtils.showShort("保存成功")
                }
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SettingStartPlanLayout.adapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // 5dp above and below each row gives 10dp between neighbouring rows.
                        outRect.top = 5.dpToPx(App.instance)
                        outRect.bottom = 5.dpToPx(App.instance)
                    }
                })
            }
            // The index is the position captured when the row was bound. The bean is changed in
            // place, and the adapter holds the same object, so only the time text is updated and
            // no notify is needed. A delay of 120 or more is refused; 119 becomes 120.
            adapter.onIncrease = { index, holder ->
                val item = ItemListHolder.items[index]
                if (item.delayMillis >= 120) {
                    ToastUtils.showShort("到上限啦，无法再加了")
                } else {
                    item.delayMillis += 1
                    holder.binding.time.text = "${item.delayMillis}s"
                    refreshSaveButton()
                }
            }
            // Mirror of increase with a floor of 1: at 1 it is refused, 2 becomes 1.
            adapter.onDecrease = { index, holder ->
                val item = ItemListHolder.items[index]
                if (item.delayMillis <= 1) {
                    ToastUtils.showShort("到下限啦，无法再减了")
                } else {
                    item.delayMillis -= 1
                    holder.binding.time.text = "${item.delayMillis}s"
                    refreshSaveButton()
                }
            }
            // Removing shifts every later index, so setItems rebinds all rows and their click
            // listeners capture fresh positions.
            adapter.onDelete = { index, holder ->
                ItemListHolder.items.removeAt(index)
                adapter.setItems(ItemListHolder.items)
                refreshSaveButton()
            }
            adapter.setItems(ItemListHolder.items)
        }
    }

    /**
     * Enables save only when the app rows differ from the saved list.
     */
    fun refreshSaveButton() {
        // unchanged means same packages in the same order with the same delays
        val items = ItemListHolder.items.filter { it.type == 1 }
        // Only package and delay are compared, position by position. Saved [A:3, B:5] against
        // working [B:5, A:3] fails at index 0, so save is enabled.
        val unchanged = apps.size == items.size && apps.withIndex().all { (index, app) ->
            app.pkgName == items[index].pkgName && app.delayMillis == items[index].delayMillis
        }
        if (unchanged) {
            binding.save.disableView()
        } else {
            binding.save.enableView()
        }
    }

    /**
     * Registered only while attached, so add events do not reach a detached view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
    }

    /**
     * The new delay is the smallest free whole number from 3 up among the current app rows. The
     * flag passed is true only for the built-in back-home entry.
     */
    @BusUtils.Bus(tag = "key_add_start_plan_app")
    fun onAddLaunchApp(app: LocalAppInfo) {
        val item = LaunchAppBean(
            app.pkg, app.name, ItemListHolder.items
                .filter { it.type == 1 }
                .sortedWith(DelayComparator())
                .map { it.delayMillis }
                .findMinDelay(), app.pkg == "local_app_sf_back_home_launcher",
            1, System.currentTimeMillis()
        )
        // Inserting at size - 1 keeps the add row last; this relies on onLifecycleCreated having
        // already added that row.
        ItemListHolder.items.add(ItemListHolder.items.size - 1, item)
        adapter.setItems(ItemListHolder.items)
        refreshSaveButton()
    }

    /**
     * Orders beans by ascending delay.
     */
    private class DelayComparator : Comparator<LaunchAppBean> {
        override fun compare(o1: LaunchAppBean, o2: LaunchAppBean): Int {
            return compareValues(o1.delayMillis, o2.delayMillis)
        }
    }

    /**
     * Counts up from 3 until it finds a value not in the list. [3, 4, 6] gives 5, and an empty
     * list gives 3.
     */
    private fun List<Int>.findMinDelay(): Int {
        var delay = 3
        while (contains(delay))
            delay++
        return delay
    }

    /**
     * Keeps its own list of references to the layout's bean objects and leaves all edits to the
     * callbacks the layout sets.
     */
    class StartPlanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var onIncrease: ((Int, SettingStartPlanItemViewHolder) -> Unit)? = null
        var onDecrease: ((Int, SettingStartPlanItemViewHolder) -> Unit)? = null
        var onDelete: ((Int, SettingStartPlanItemViewHolder) -> Unit)? = null

        /**
         * -1 matches no position, so every row binds in the unselected style unless this value
         * changes.
         */
        private var selectedPosition = -1
        private val apps = mutableListOf<LaunchAppBean>()

        /**
         * Copies the references, not the beans, then redraws every row.
         */
        fun setItems(items: List<LaunchAppBean>) {
            apps.clear()
            apps.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                1 -> SettingStartPlanItemViewHolder(LayoutSettingStartPlanItemBinding.inflate(inflater))
                else -> SettingStartPlanItemAddViewHolder(LayoutSettingStartPlanItemAddBinding.inflate(inflater))
            }.apply {
                // Inflating without a parent leaves the row with no layout params, so full-width,
                // wrap-height params are set here.
                itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }

        override fun getItemCount() = apps.size

        /**
         * Any type other than 1 is drawn as the add row.
         */
        override fun getItemViewType(position: Int) = if (apps[position].type == 1) 1 else 2

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SettingStartPlanItemViewHolder) {
                val item = apps[position]
                val currentPosition = selectedPosition
                // The callbacks are read at bind time, so replacing one affects only rows bound
                // after that.
                val onIncrease = onIncrease
                val onDecrease = onDecrease
                val onDelete = onDelete
                holder.binding.apply {
                    name.text = item.name
                    time.text = "${item.delayMillis.toString()}s"
                    icon.loadDrawable(LocalAppService.getInstance().findByPkg(item.pkgName)?.icon)
                    when {
                        // The built-in back-home entry and uninstalled packages show no package
                        // text; only installed packages show their name.
                        item.pkgName == "local_app_sf_back_home_launcher" -> {
                            pkg.text = ""
                        }
                        item.pkgName.isPackageInstalled() -> {
                            pkg.text = item.pkgName
                        }
                        else -> {
                            pkg.text = ""
                        }
                    }
                    when (position) {
                        currentPosition -> {
                            rlItem.isSelected = true
                            pkg.isSelected = true
                            name.isSelected = true
                            time.isSelected = true
                            add.isSelected = true
                            minus.isSelected = true
                            indicatorSelected.showView()
                            indicatorNormal.hideGone()
                        }
                        else -> {
                            rlItem.isSelected = false
                            pkg.isSelected = false
                            name.isSelected = false
                            time.isSelected = false
                            add.isSelected = false
                            minus.isSelected = false
                            indicatorSelected.hideGone()
                            indicatorNormal.showView()
                        }
                    }
                    add.run {
                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            // The position passed is the one from binding, which stays valid only
                            // because every structural change calls setItems.
                            onIncrease?.invoke(position, holder)
                        }
                    }
                    minus.run {
                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            onDecrease?.invoke(position, holder)
                        }
                    }
                    delete.run {
                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            onDelete?.invoke(position, holder)
                        }
                    }
                    holder.itemView.run {
                        setOnClickListener {
                            // item taps only go through the click throttle; no action is attached
                            ClickGuard.isFastClick()
                        }
                    }
                }
            } else if (holder is SettingStartPlanItemAddViewHolder) {
                val currentPosition = selectedPosition
                holder.binding.apply {
                    when (position) {
                        currentPosition -> {
                            rlItem.isSelected = true
                            indicatorSelected.showView()
                            indicatorNormal.hideGone()
                        }
                        else -> {
                            rlItem.isSelected = false
                            indicatorSelected.hideGone()
                            indicatorNormal.showView()
                        }
                    }
                    // Enlarges the icon's touch area by 24 on every side, making it easier to hit
                    // than its drawn size.
                    ClickUtils.expandClickArea(icon, 24)
                    icon.run {
                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            // Both the icon and the whole add row open the app picker destination,
                            // each behind the click throttle.
                            Router.navigate(R.id.startPlanAppSelectFragment, null, it)
                        }
                    }
                    holder.itemView.run {
                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            Router.navigate(R.id.startPlanAppSelectFragment, null, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holder for the add row, giving direct access to its binding.
     */
    class SettingStartPlanItemAddViewHolder(val binding: LayoutSettingStartPlanItemAddBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for an app row; the callbacks receive it so they can update its time text in place.
     */
    class SettingStartPlanItemViewHolder(val binding: LayoutSettingStartPlanItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
