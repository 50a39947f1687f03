/*
 * Stand-in for the photo picker library, which no registry serves here: builds the intent for
 * PhotoPickerActivity, which returns the chosen image paths under KEY_SELECTED_PHOTOS.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PhotoPicker {

    /** Result extra: ArrayList<String> of absolute file paths. */
    public final static String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public final static String EXTRA_MAX_COUNT = "MAX_COUNT";
    public final static String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public final static String EXTRA_SHOW_GIF = "SHOW_GIF";
    public final static String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showCamera = true, showGif, previewEnabled = true;

        public PhotoPickerBuilder setPhotoCount(int count) { photoCount = count; return this; }

        public PhotoPickerBuilder setShowCamera(boolean b) { showCamera = b; return this; }

        public PhotoPickerBuilder setShowGif(boolean b) { showGif = b; return this; }

        public PhotoPickerBuilder setPreviewEnabled(boolean b) { previewEnabled = b; return this; }

        public Intent getIntent(Context context) {
            return new Intent(context, PhotoPickerActivity.class).putExtra(EXTRA_MAX_COUNT, photoCount)
                    .putExtra(EXTRA_SHOW_CAMERA, showCamera).putExtra(EXTRA_SHOW_GIF, showGif)
                    .putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
        }

        /** The result reaches activity.onActivityResult with this request code. */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(getIntent(activity), requestCode);
        }
    }
}
