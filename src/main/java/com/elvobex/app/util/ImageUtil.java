package com.elvobex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvobex.app.App;
import com.elvobex.app.ImageLoader;
import com.elvobex.app.R;

/**
 * utils for loading images
 *
 */

public class ImageUtil {
    /**
     * The request is tied to the view's lifecycle through with(imageView).
     */
    public static void loadImage(String url, ImageView imageView) {
        ImageLoader.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * Integer.MIN_VALUE is passed as both override dimensions.
     */
    public static void loadImageNoCache(String url, ImageView imageView) {
        ImageLoader.with(imageView)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }

    /**
     * The same drawable is shown while loading and on error, so a failed load looks the same as
     * one still in progress.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView){
        ImageLoader.with(context)
                .load(url)
                .placeholder(R.drawable.shape_place_holder)
                .error(R.drawable.shape_place_holder)
                .into(imageView);
    }

    /**
     * Returns a new bitmap of the same size, blurred at radius 25. The input bitmap is recycled,
     * so callers must not use it afterwards.
     */
    private static Bitmap blur(Bitmap sentBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(
                sentBitmap.getWidth(), sentBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        // A RenderScript context is created here and destroyed at the end of every call.
        RenderScript rs = RenderScript.create(App.getInstance());

    /*
     * Create an Intrinsic Blur Script using the Renderscript, "rs".
     */
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(
                rs, Element.U8_4(rs));

    /*
     * Create the Allocations (in/out) with the Renderscript and the in/out
     * bitmaps. bAllocIn is the input buffer and bAllocOut is the output
     * buffer.
     */
        Allocation bAllocIn = Allocation.createFromBitmap(rs, sentBitmap);
        Allocation bAllocOut = Allocation.createFromBitmap(rs, bitmap);

    /*
     * Set the radius of the blur: 0 < radius <= 25
     */
        theIntrinsic.setRadius(25.f);

    /*
     * Perform the Renderscript
     */
        theIntrinsic.setInput(bAllocIn);
        theIntrinsic.forEach(bAllocOut);

    /*
     * Copy the final bitmap created by the out Allocation to the
     * outBitmap. Recycle the original bitmap and return the newly blurred
     * image.
     */
        bAllocOut.copyTo(bitmap);
        // Recycled only after copyTo, because bAllocIn reads from this bitmap until forEach has
        // run.
        sentBitmap.recycle();
        rs.destroy();

        return bitmap;
    }
}
