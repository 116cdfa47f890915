package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a drama's cover into its image view with Glide, fading it in.
 */
public final class AnimationLoader {

    private AnimationLoader() {
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).transition(
                com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadImageDefault(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
