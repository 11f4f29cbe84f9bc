/*
 * Shows a list of image URL strings, each row loading its URL through ImageUtil with a placeholder
 * and reporting clicks to an optional listener. getItemViewType returns VIEW_TYPE_IMAGE for every
 * position, so inflateHolder always builds an ItemHolder from item_image itself. The base class's
 * layout and createHolder path is reached only for other view types.
 */
package com.elvobex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.elvobex.app.R;
import com.elvobex.app.util.ImageUtil;

import java.util.ArrayList;

/**
 * Adapter for image list
 *
 */

public class ImageListAdapter extends BaseRecyclerAdapter<ArrayList<String>>{
    public static final int VIEW_TYPE_IMAGE = 0;

    OnImageClickListener listener;

    public ImageListAdapter(Context context, ArrayList<String> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return data.size();
    }

    @Override
    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case VIEW_TYPE_IMAGE:
                return new ItemHolder(inflater.inflate(R.layout.item_image, parent, false));
        }
        return super.inflateHolder(parent, viewType);
    }
    class ItemHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        ImageView mImageIv;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(int pos) {
            // The URL is captured in a final local, so a click reports the URL this row was bound
            // to.
            final String url = data.get(pos);
            ImageUtil.loadImageWithPlaceholder(context, url, mImageIv);
            // The listener field is read when the click happens, so a listener set after binding
            // still receives clicks.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onImageClick(url);
                    }
                }
            });
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_IMAGE;
    }

    public interface OnImageClickListener{
        void onImageClick(String imageUrl);
    }
}
