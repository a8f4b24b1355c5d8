/*
 * Feeds the photo viewer's pager. Each page is a plain ImageView that is built when the pager asks
 * for it and filled by Glide from the address at that position. destroyItem removes it again when
 * the pager lets it go.
 */
package com.example.module_main.widge.MyPhotoView;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the photo viewer: one full-screen image per address. Tapping a photo closes the
 * viewer.
 */
public class MyImageAdapter extends PagerAdapter {
    /**
     * The list is kept as given, not copied; a null list gives zero pages.
     */
    private List<String> imageUrls;
    private Activity activity;

    public MyImageAdapter(List<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so comparing by identity
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView photoView = new ImageView(activity);
        // FIT_CENTER shows the whole photo inside the page and keeps its proportions.
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(imageUrls.get(position)).into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity passed to the constructor, which hosts the viewer.
                activity.finish();
            }
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
