/*
 * Holds one ViewPager filling the frame. setImageResources creates every ImageView up front, has
 * the listener load each image, and gives the pager an adapter that attaches and detaches these
 * prebuilt views as pages come and go. The listener is called for loading during that call and
 * later for clicks, so every image's click handler keeps a reference to it.
 */
package com.evneren.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home banner: a swipeable pager with one ImageView per entry. The host loads each image
 * (displayImage, given the entry's "image") and is told of clicks with the entry and its index.
 */
public class ImageCycleViewMain extends FrameLayout {

    public interface ImageCycleViewListener {
        /**
         * Called once per entry while setImageResources runs, with the entry's "image" value,
         * which is null when the map has no such key.
         */
        void displayImage(String imageURL, ImageView imageView);

        /**
         * info is the list's own map for that entry, not a copy.
         */
        void onImageClick(Map<String, String> info, int position, View imageView);
    }

    private ViewPager pager;

    public ImageCycleViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call builds a fresh set of views and a new adapter, replacing the previous ones; an
     * empty list gives an empty pager.
     */
    public void setImageResources(final ArrayList<Map<String, String>> infoList, final ImageCycleViewListener listener) {
        // All views stay in memory for as long as the adapter lives, one per entry.
        final List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed per view when it is made, while infoList is read again
                    // at click time.
                    listener.onImageClick(infoList.get(position), position, v);
                }
            });
            listener.displayImage(infoList.get(i).get("image"), imageView);
            views.add(imageView);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the views themselves, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The view is attached when the pager needs its page and detached again in
                // destroyItem, which leaves it free to be added on the next visit.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
