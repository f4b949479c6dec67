package mount

/**
 * Links a file manager entry to the view that shows its removable storages: [owner] is that view,
 * whose path list FileMangerEnterManager refills after each mount change.
 */
class UsbMountListener(@JvmField val owner: Any)
