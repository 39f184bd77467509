/*
 * Pages through image files full screen. start packs the paths and starting index into the intent,
 * and onCreate reads them back. The adapter creates an ImageView per page by decoding its file,
 * and removes that view when the pager drops the page.
 */
package com.pelletro.utilslibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A full-screen pager over image files, opened at a position.
 */
public class ImagePagerActivity extends Activity {
    public static void start(Context context, ArrayList<String> paths, int position, int type) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass such as BrowseActivity may put this extra into the intent itself before
        // calling super.onCreate.
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity is the
                // whole check.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                // A file that cannot be decoded gives a null bitmap and a blank black page.
                imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the page count is known. A missing extra opens page 0.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
