/*
 * Glide target that writes straight into one ImageView: the placeholder when loading starts, then
 * the loaded drawable.
 */
package bribevan.appbase;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows the placeholder while the image loads, then the image.
 */
public class MySimpleTarget extends SimpleTarget<Drawable> {

    private ImageView mImageView;

    public MySimpleTarget(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        mImageView.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The transition argument is ignored, so the image replaces the placeholder at once, with
        // no animation.
        mImageView.setImageDrawable(resource);
    }
}
