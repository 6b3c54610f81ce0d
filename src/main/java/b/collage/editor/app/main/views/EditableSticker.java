package b.collage.editor.app.main.views;

import android.content.Context;

/** A sticker laid over the collage: a bitmap the user can drag. */
public class EditableSticker extends EditableOverlay {
    public EditableSticker(Context context) {
        // Only the type differs from EditableOverlay.
        super(context);
    }
}
