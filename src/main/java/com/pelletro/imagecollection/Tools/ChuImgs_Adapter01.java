/*
 * Builds its grid cells in code: an ImageView with a CheckBox laid over the top-end corner. Taps,
 * ticks and the long press that turns on check mode are all reported through
 * onChu_Recyle01Listner. Ticks are kept as adapter positions, and setData clears them together
 * with replacing the list, so stale positions do not carry over.
 */
package com.pelletro.imagecollection.Tools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid cells of images. A long press shows the check boxes; ticks are reported by position.
 */
public class ChuImgs_Adapter01 extends RecyclerView.Adapter<ChuImgs_Adapter01.ViewHolder> {
    private final Context context;
    private final int checkDrawable;
    private List<Chu_Recyle01> list;
    /**
     * Once a long press sets it, it stays true until the three-argument setData is called with
     * false.
     */
    private boolean showCheck;
    /**
     * Holds positions, not ids: a tick belongs to whichever row sits at that index.
     */
    private final Set<Integer> checked = new HashSet<>();
    private onChu_Recyle01Listner listner;

    public ChuImgs_Adapter01(Context context, int checkDrawable, List<Chu_Recyle01> list) {
        this.context = context;
        this.checkDrawable = checkDrawable;
        this.list = list;
    }

    public void setClick(onChu_Recyle01Listner listner) {
        this.listner = listner;
    }

    public void setData(List<Chu_Recyle01> list) {
        // Keeps the current check mode but drops all ticks.
        setData(list, showCheck, false);
    }

    public void setData(List<Chu_Recyle01> list, boolean showCheck, boolean allChecked) {
        this.list = list;
        this.showCheck = showCheck;
        checked.clear();
        // With allChecked, indexes 0 to size-1 are ticked, so a list of 3 gives {0, 1, 2};
        // otherwise the set stays empty.
        for (int i = 0; allChecked && i < list.size(); i++) {
            checked.add(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        // The cell height is a third of the list's width, for example 480 px wide gives 160 px
        // tall cells.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A missing or undecodable file gives a null bitmap and an empty cell.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(list.get(position).getPath()));
        // Detached first, so restoring a recycled box's state cannot fire the listener of the
        // position it showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(checked.contains(position));
        holder.check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                checked.add(position);
            } else {
                checked.remove(position);
            }
            listner.checkclick(isChecked, position);
        });
        holder.itemView.setOnClickListener(v -> listner.click(position));
        // Turns check boxes on for every cell by rebinding them all, then tells the listener.
        // Returning true keeps the plain click from firing too.
        holder.itemView.setOnLongClickListener(v -> {
            showCheck = true;
            notifyDataSetChanged();
            listner.longclick();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class, so it can reach context and checkDrawable. The CheckBox is added second and
     * is child 1 of the cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox check;

        ViewHolder(FrameLayout cell) {
            super(cell);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            check = new CheckBox(context);
            check.setButtonDrawable(checkDrawable);
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    public interface onChu_Recyle01Listner {
        void click(int position);

        void checkclick(boolean isCheck, int position);

        void longclick();
    }
}
