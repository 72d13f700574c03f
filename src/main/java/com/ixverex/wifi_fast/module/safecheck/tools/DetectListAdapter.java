/*
 * Shows detection items in a RecyclerView and plays a spinning icon on each one in turn, so that
 * only one item animates at a time. When an item is bound it gets a Runnable that starts its
 * animation. The end of each animation swaps in a pass or fail icon and then runs the next item's
 * stored Runnable. Item status moves from 0 (waiting) to 1 (running) to 2 (done), and binding
 * relies on that to decide whether an item may start. After the last item finishes,
 * onDetectFinished is called unless destroy() has been called first.
 */
package com.ixverex.wifi_fast.module.safecheck.tools;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.List;

public class DetectListAdapter extends RecyclerView.Adapter {
    private Context                mContext;
    /**
     * Once set by destroy(), the animation that is running still finishes, but the next item is
     * not started and onDetectFinished is not called.
     */
    private boolean                needDestroy;
    /**
     * Chooses the layout: true gives items with a title row, false gives content-only items.
     */
    private boolean                mIsSignalPlusDetect;
    private List<DetectItem>       mDetectList;
    private DetectListener mOnDetectListener;

    /**
     * In this adapter, callBack is only ever called with true, once for each item that passes.
     * onDetectFinished is called once, after the last item's animation ends.
     */
    public interface DetectListener {

        void onDetectFinished();

        void callBack(boolean isPass);
    }

    public DetectListAdapter(Context context, boolean isPlusDetect, DetectListener onDetectListener) {
        mContext = context;
        mIsSignalPlusDetect = isPlusDetect;
        mOnDetectListener = onDetectListener;
    }

    /**
     * use ObjectAnimator Class to Create Process  loading Animation
     */
    private Runnable getProcessAnimTask(ImageView ivDetectStatus, int position) {
        // The Runnable is stored on the DetectItem so the previous item's animation end can start
        // it later, even though that callback has no access to this item's view holder.
        return () -> animateDetectIcon(position, ivDetectStatus);
    }

    private void animateDetectIcon(int position, ImageView ivDetectStatus) {
        DetectItem detectItem = mDetectList.get(position);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivDetectStatus, View.ROTATION, 0, 360);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setDuration(500);
        // A repeat count of 2 plays three 500 ms turns, so each item spins for about 1500 ms
        // before its result is shown.
        animator.setRepeatCount(2);
        animator.setInterpolator(new LinearInterpolator()); //make animation uniform motion
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Setting status 1 at start stops isNextToRun from starting the same item a second
                // time if it is rebound while spinning.
                detectItem.setStatus(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mDetectList.get(position).isPassed()) {
                    ivDetectStatus.setImageResource(R.drawable.ic_check_pass);
                    if (mOnDetectListener != null) {
                        mOnDetectListener.callBack(true);
                    }
                } else {
                    ivDetectStatus.setImageResource(R.drawable.ic_check_failed);
                }
                // Status 2 is set before the next task runs, because a later bind of the next item
                // checks that this item has reached 2.
                detectItem.setStatus(2);
                // The destroy check comes after the icon and status updates, so a destroyed run
                // still shows the result of the item that was spinning.
                if (mDetectList.size() - 1 == position || needDestroy) {
                    if (needDestroy) {
                        return;
                    }
                    mOnDetectListener.onDetectFinished();
                } else {
                    // start the next item's animation once this one ends; an item not bound yet starts when bound
                    Runnable next = mDetectList.get(position + 1).getAnimTask();
                    // If the next item has not been bound yet, it has no task here. Its
                    // onBindViewHolder then finds this item at status 2 and starts the animation
                    // itself.
                    if (next != null) {
                        next.run();
                    }
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /** The item is still waiting and the one before it is done. */
    private boolean isNextToRun(int position) {
        // Reads position - 1, so callers must rule out position 0 first.
        return mDetectList.get(position).getStatus() == 0 && mDetectList.get(position - 1).getStatus() == 2;
    }

    public void destroy() {
        needDestroy = true;
    }

    @Override
    public int getItemCount() {
        if (mDetectList != null) {
            return mDetectList.size();
        } else {
            return 0;
        }
    }

    /**
     * Reture Type(for 2 view)
     * false -> MyHolder
     * true  -> MyHolderWithTitle
     *
     * @param position position
     *
     * @return return int
     */
    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type: 1 selects MyHolderWithTitle and 0 selects MyHolder in
        // onCreateViewHolder.
        return mIsSignalPlusDetect ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            //first view
            MyHolder myHolder            = (MyHolder) holder;
            myHolder.tvDetectContent.setText(mDetectList.get(position).getContent());
            myHolder.ivDetectStatus.setImageResource(R.drawable.ic_check_loading);
            // Rebinding replaces the stored task, so the next chain step animates the view that is
            // currently bound.
            mDetectList.get(position).setAnimTask(getProcessAnimTask(myHolder.ivDetectStatus, position));
            // The position == 0 test runs first and short-circuits, which keeps isNextToRun from
            // reading index -1. Item 0 starts as soon as it is bound.
            if (position == 0 || isNextToRun(position)) {
                mDetectList.get(position).getAnimTask().run();
            }
        } else if (holder instanceof MyHolderWithTitle) {
            //second view
            MyHolderWithTitle myHolderWithTitle = (MyHolderWithTitle) holder;
            myHolderWithTitle.tvDetectTitle.setText(mDetectList.get(position).getTitle());
            myHolderWithTitle.tvDetectContent.setText(mDetectList.get(position).getContent());
            myHolderWithTitle.ivDetectStatus.setImageResource(R.drawable.ic_check_loading);
            mDetectList.get(position).setAnimTask(getProcessAnimTask(myHolderWithTitle.ivDetectStatus, position));
            if (position == 0 || isNextToRun(position)) {
                mDetectList.get(position).getAnimTask().run();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_detect, parent, false);
            holder = new MyHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_detect_with_divider, parent, false);
            holder = new MyHolderWithTitle(itemView);
        }
        return holder;
    }

    public void setData(List<DetectItem> list) {
        // A null or empty list is ignored and the previous data stays in place. Before the first
        // valid call, getItemCount reports 0.
        if (list != null && list.size() > 0) {
            mDetectList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the views for view type 0: content text and status icon only.
     */
    protected static class MyHolder extends RecyclerView.ViewHolder {
        TextView  tvDetectContent;
        ImageView ivDetectStatus;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvDetectContent = itemView.findViewById(R.id.tvDetect_content);
            ivDetectStatus = itemView.findViewById(R.id.ivDetect_status);
        }
    }

    /**
     * Holds the views for view type 1, which adds a title text above the content.
     */
    protected static class MyHolderWithTitle extends RecyclerView.ViewHolder {
        TextView  tvDetectTitle;
        TextView  tvDetectContent;
        ImageView ivDetectStatus;

        public MyHolderWithTitle(@NonNull View itemView) {
            super(itemView);
            tvDetectTitle = itemView.findViewById(R.id.tvDetect_title);
            tvDetectContent = itemView.findViewById(R.id.tvDetect_content);
            ivDetectStatus = itemView.findViewById(R.id.ivDetect_status);
        }
    }

}
