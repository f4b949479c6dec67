package app.update2;

/**
 * Loads the images of an update prompt; UpdateManager hands it to the check callbacks, which pass
 * it on to UpdatePromptListener.
 */
public interface ImageLoader {
}
