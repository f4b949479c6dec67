/*
 * Connects the movie player's surface callback to a wallpaper video view. When the player reports
 * its surface destroyed, the view's static releasePlayer runs for that view.
 */
package wallpaper.video;

import com.drarotia.launcher.main.widgets.video.MoviePlayer;
import com.drarotia.launcher.main.widgets.video.WallpaperVideoTextureView;

public final class WallpaperVideoSurfaceListener implements MoviePlayer.VideoSurfaceCallback {

    /**
     * The view whose player is released; it is fixed at construction.
     */
    public final WallpaperVideoTextureView view;

    public WallpaperVideoSurfaceListener(WallpaperVideoTextureView view) {
        this.view = view;
    }

    @Override
    public final void onSurfaceDestroyed() {
        WallpaperVideoTextureView.releasePlayer(this.view);
    }
}
