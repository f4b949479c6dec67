package listeners

import com.drarotia.launcher.main.filemanager.adapter.MediaListAdapter

/**
 * The file list's long-click listener: it carries the activity that registered it, which
 * FileItemLongClickListener reads back when a row is long-pressed.
 */
class ActivityLongClickListener(@JvmField val activity: Any) : MediaListAdapter.ItemLongClickListener
