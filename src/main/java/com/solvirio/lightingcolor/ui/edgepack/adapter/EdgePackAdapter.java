/*
 * Binds edge-pack items into grid cells, loading each thumbnail as a bitmap with Glide and showing
 * a check icon on selected cells. The adapter keeps the caller's list by reference. selectItem and
 * selectSavedItem therefore change flags on the same EdgePackItem objects the fragment holds, then
 * notify the changed rows so they rebind. A tap on a thumbnail goes to the registered
 * OnItemClickListener with the item and its position.
 */
package com.solvirio.lightingcolor.ui.edgepack.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.edgepack.model.EdgePackItem;

import java.util.ArrayList;

public class EdgePackAdapter extends RecyclerView.Adapter<EdgePackAdapter.ItemViewHolder> {

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;

        private ImageView selectedIcon;

        /**
         * Glide target from the last bind, kept so the next bind can clear it before the holder is
         * reused.
         */
        private CustomTarget<Bitmap> target;

        private void bind(EdgePackItem item) {
            // The holder's previous load is cleared, so a late one can't show another item's image.
            Glide.with(thumbnail).clear(target);
            RequestBuilder<Bitmap> builder = Glide.with(thumbnail).asBitmap();
            builder.load(item.getName());
            // The fixed signature is part of Glide's cache key, so changing this string makes
            // bitmaps cached earlier for the same names miss.
            builder = builder.signature(new ObjectKey(String.valueOf(2)));
            target = builder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Sets the decoded bitmap directly; onLoadCleared does nothing, so the view
                    // keeps its current image.
                    thumbnail.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }

        private void setSelectedVisible(boolean isSelected) {
            if (isSelected) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.im_view);
            selectedIcon = itemView.findViewById(R.id.im_selected);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EdgePackItem item, View view, int position);
    }

    /**
     * Replaced by setItems with the caller's list rather than a copy.
     */
    private ArrayList<EdgePackItem> items = new ArrayList<>();

    private OnItemClickListener clickListener;

    private LayoutInflater inflater;

    public EdgePackAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list reference and redraws every row; later changes to the list need their own
     * notify calls.
     */
    public void setItems(ArrayList<EdgePackItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.bind(items.get(position));
        holder.setSelectedVisible(items.get(position).isSelected());
        // At tap time the listener reads items.get(position) with the position captured at bind,
        // and a listener must be set before any tap.
        holder.thumbnail.setOnClickListener(view -> clickListener.onItemClick(items.get(position), holder.thumbnail, position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_view, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Clears each selected flag and notifies that row, then marks position. With row 1 selected
     * and row 4 tapped, rows 1 and 4 rebind. position must be a valid index.
     */
    public void selectItem(int position) {
        for(int i = 0; i < items.size(); ++i) {
            if (items.get(i).isSelected()) {
                items.get(i).setSelected(false);
                notifyItemChanged(i);
            }
        }
        items.get(position).setSelected(true);
        notifyItemChanged(position);
    }
    public void selectSavedItem() {
        // Uses the same key and default as the fragment.
        String selectedName = Hawk.get("type_visualizer", "Mirror_Rain");

        for(int i = 0; i < items.size(); ++i) {
            // Substring match: every item whose name contains the stored value is marked, the rest
            // are cleared, and every row is notified.
            if (items.get(i).getName().contains(selectedName)) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
            notifyItemChanged(i);
        }
    }
}
