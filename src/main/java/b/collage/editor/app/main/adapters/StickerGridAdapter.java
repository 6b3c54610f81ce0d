package b.collage.editor.app.main.adapters;

import android.content.Context;

import app.collage.tree.frame.maker.adapter.GridImageAdapter;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

import java.util.ArrayList;

/** The sticker dialog's grid: one picture per sticker drawable id, in list order. */
public class StickerGridAdapter extends GridImageAdapter {
    public StickerGridAdapter(Context context, ArrayList<Integer> stickerIds) {
        // Uses its own item_sticker layout. The order matches stickerIds, which
        // StickerItemClickListener indexes by position.
        super(context, R.layout.item_sticker, R.id.iv_sticker, stickerIds);
    }
}
