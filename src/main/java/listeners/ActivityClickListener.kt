package listeners

import com.drarotia.launcher.main.filemanager.adapter.MediaListAdapter

/**
 * The file list's click listener: it carries the activity that registered it, which
 * FileItemClickListener reads back when a row is tapped.
 */
class ActivityClickListener(@JvmField val activity: Any) : MediaListAdapter.ItemClickListener
