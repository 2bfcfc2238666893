/*
 * Shows ColorItem presets in a RecyclerView, each as a three-color swatch with an add or remove
 * button. Taps on the row and on the button go to an OnColorClickListener. While binding, the
 * button is tinted white when the preset's three colors equal the color1, color2 and color3 values
 * stored in Hawk, and it takes the color_536282 resource otherwise. setColors swaps in a new list
 * and rebinds every row.
 */
package app.colors.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;

import app.colors.data.ColorItem;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.custom.ColorView;

import java.util.ArrayList;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorViewHolder> {
    /**
     * Must be set through setListener before rows are tapped, because the click handlers call it
     * directly.
     */
    private OnColorClickListener listener;

    private LayoutInflater inflater;

    private ArrayList<ColorItem> colors = new ArrayList<>();

    public void setListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    public ColorListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        holder.bindColors(colors.get(position));
        // The handlers capture the position from bind time; setColors rebinds all rows through
        // notifyDataSetChanged.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(colors.get(position)));
        holder.addButton.setOnClickListener(v -> listener.onAddClick(colors.get(position), position));
        // Highlight the item that matches the currently selected colors
        if(colors.get(position).getColor1().equals(Hawk.get("color1",
                "#F0882F"))
                && colors.get(position).getColor2().equals(Hawk.get("color2",
                "#312E7D")) && colors.get(position).getColor3().equals(Hawk.get("color3",
                "#E15850"))){
            // The comparison uses exact, case-sensitive String.equals. With nothing stored in
            // Hawk, the fallbacks make the preset #F0882F, #312E7D, #E15850, the first default,
            // the highlighted one.
            holder.addButton.setColorFilter(Color.WHITE);
        }
        else {
            holder.addButton.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_536282));
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws all rows, and a null list
     * gives a count of zero.
     */
    public void setColors(ArrayList<ColorItem> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    public interface OnColorClickListener {
        void onItemClick(ColorItem item);

        /**
         * position is the adapter position captured when the row was bound.
         */
        void onAddClick(ColorItem item, int position);

    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        private ColorView colorView;
        private ImageView addButton;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.colorView);
            addButton = itemView.findViewById(R.id.im_add);

        }

        /**
         * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
         * item needs color strings in a form such as #RRGGBB.
         */
        private void bindColors(ColorItem colorsItem) {
            int color1 = Color.parseColor(colorsItem.getColor1());
            int color2 = Color.parseColor(colorsItem.getColor2());
            int color3 = Color.parseColor(colorsItem.getColor3());
            colorView.setColors(new int[]{color1, color2, color3});
            if (colorsItem.getType() == 3) {
                addButton.setImageResource(R.drawable.ic_remove_selection);
            } else {
                addButton.setImageResource(R.drawable.ic_add);
            }
        }
    }


}
