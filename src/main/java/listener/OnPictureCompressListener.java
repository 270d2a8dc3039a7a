package listener;

import android.widget.ImageView;

/**
 * Supplies an image directory path string and an ImageView to whoever uses it.
 */
public interface OnPictureCompressListener {
    String getImageDir();
    ImageView getImageView();
}
