/*
 * Binds strings to plain TextView cells. Each cell's height depends on its position; its look and
 * tap action depend on a shared edit flag. Update sets the flag and rebinds every cell. In edit
 * mode a tap removes the string from the caller's list itself, so the caller sees the removal too.
 */
package com.evneren.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Staggered grid of strings. Out of edit mode a tap or long press goes to the listener; in edit
 * mode (Update(true)) the cells are marked and a tap removes the cell.
 */
public class RecycerViewAdapter extends RecyclerView.Adapter<RecycerViewAdapter.ViewHolder> {

    public interface OnItemClickLitener {
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);
    }

    private Context context;
    private List<String> mData;
    /**
     * Read by the click listeners at tap time, as well as at bind time.
     */
    private boolean editMode;
    private OnItemClickLitener mOnItemClickListener;

    public RecycerViewAdapter(Context context, List<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickLitener listener) {
        mOnItemClickListener = listener;
    }

    public void Update(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF333333);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Heights are in dp scaled by density: positions 0, 1 and 2 give 80, 110 and 140 dp, and
        // the cycle then repeats.
        float density = context.getResources().getDisplayMetrics().density;
        // Heights vary by position so the two columns stagger.
        holder.tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((80 + position % 3 * 30) * density)));
        // Edit mode appends a cross mark to the shown label only; the stored string is unchanged.
        holder.tv.setText(editMode ? mData.get(position) + " ×" : mData.get(position));
        holder.tv.setBackgroundColor(editMode ? 0xFFFFE4EC : 0xFFFFFFFF);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, since earlier removals shift items and the
                // position given to onBindViewHolder may be out of date.
                int pos = holder.getAdapterPosition();
                if (editMode) {
                    mData.remove(pos);
                    // Only this removal is notified, so the other cells are not rebound here.
                    notifyItemRemoved(pos);
                } else if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(v, pos);
                }
            }
        });
        holder.tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.OnItemLongClick(v, holder.getAdapterPosition());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ViewHolder(TextView tv) {
            super(tv);
            this.tv = tv;
        }
    }
}
