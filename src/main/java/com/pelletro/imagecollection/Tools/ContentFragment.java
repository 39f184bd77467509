/*
 * A fragment whose entire view is one ImageView of a drawable. It marks itself as side menu
 * content through ScreenShotable.
 */
package com.pelletro.imagecollection.Tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pelletro.imagecollection.Tools.sidemenu.interfaces.ScreenShotable;

/**
 * The content behind the side menu: shows one drawable.
 */
public class ContentFragment extends Fragment implements ScreenShotable {
    public static ContentFragment newInstance(int resId) {
        ContentFragment fragment = new ContentFragment();
        Bundle bundle = new Bundle();
        // The id is stored in the arguments, which the framework restores when it recreates the
        // fragment. onCreateView reads them, so instances must come from newInstance.
        bundle.putInt("res", resId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(getArguments().getInt("res"));
        return imageView;
    }
}
