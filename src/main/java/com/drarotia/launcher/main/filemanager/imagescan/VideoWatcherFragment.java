/*
 * A dialog fragment whose initViews override has an empty body, so it sets up no views itself.
 */
package com.drarotia.launcher.main.filemanager.imagescan;

import com.drarotia.launcher.base.page.BaseDialogFragment;

public final class VideoWatcherFragment extends BaseDialogFragment {

    @Override
    public final void initViews() {
    }

}
