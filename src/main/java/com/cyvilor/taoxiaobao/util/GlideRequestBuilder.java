/*
 * Extends Glide's RequestBuilder so that the chained calls shown here return GlideRequestBuilder,
 * letting one chain mix the library's request methods with option setters that write into a
 * GlideRequestOptions. Each option setter changes this builder's own requestOptions field and
 * returns the same instance. The overridden library methods delegate to the superclass and cast
 * its result back to this type. Builders come from GlideRequestManager.as() or from copying
 * another builder. applyDefaultOptions goes through placeholder, so it takes the same
 * option-conversion path as any other setter.
 */
package com.cyvilor.taoxiaobao.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.cyvilor.taoxiaobao.R;

import java.io.File;
import java.net.URL;

/**
 * TranscodeType is the resource type the finished request hands to its target, such as Drawable,
 * Bitmap or File. Because setters return this rather than a copy, two chains started from one
 * builder share options unless clone() is called first.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copy constructor: takes over the model, options and other request state of another builder
     * while switching the transcode class. getDownloadOnlyRequest uses it to turn any builder into
     * a File builder.
     */
    GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by GlideRequestManager.as(), which passes itself as requestManager so the request is
     * tied to that manager's lifecycle.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    protected GlideRequestBuilder<File> getDownloadOnlyRequest() {
        // Copies this builder's state into a new File-typed builder, then merges the library's
        // DOWNLOAD_ONLY_OPTIONS on top. Those merged options win over any conflicting settings
        // copied from this builder. The builder this call is made on is left unchanged.
        return new GlideRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    // Each option setter reuses the current options if they are already GlideRequestOptions,
    // otherwise copies them into a new GlideRequestOptions first.

    @CheckResult
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(
        @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // getMutableOptions() runs once for the instanceof test and again for the chosen value, so
        // the setter acts on whatever the second call returns. The fallback branch copies the
        // field requestOptions into a fresh GlideRequestOptions, so the previous options object is
        // not written to. The result is stored back into requestOptions, which is why every setter
        // has to assign it rather than just call the option method. The multiplier must be between
        // 0 and 1; for example, 0.5 against a 200x100 target loads at about 100x50.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).sizeMultiplier(sizeMultiplier);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).theme(theme);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> timeout(@IntRange(from = 0L) int timeout) {
        // The timeout value is in milliseconds and must not be negative.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).timeout(timeout);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholderResId) {
        // Takes a drawable resource id; placeholderDrawable below takes a Drawable instance and
        // maps to the other placeholder overload.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).placeholder(placeholderResId);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> placeholderDrawable(@Nullable Drawable placeholderDrawable) {
        // Given a different name from the int version, but it reaches the same library option;
        // whichever placeholder call comes last decides what is shown while loading.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).placeholder(placeholderDrawable);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> frameTime(
        @IntRange(from = 0L) long frameTimeMicros) {
        // The time is in microseconds and must not be negative, so one second into a video is
        // 1_000_000. The setter passes it to the library option frame().
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).frame(frameTimeMicros);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
        // The fallback drawable is what the library shows when the loaded model is null. It is
        // separate from the error drawable, which is shown when a load fails.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).fallback(drawable);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Sets the compression format used when a Bitmap is encoded, for example into the disk
        // cache. The matching quality is set with encodeQuality.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).encodeFormat(format);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).priority(priority);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(
        @NonNull DiskCacheStrategy strategy) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).diskCacheStrategy(strategy);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).format(format);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        // The signature becomes part of the cache key, so changing it makes the library treat the
        // same model as a new entry.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).signature(signature);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean val) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).skipMemoryCache(val);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> downsample(
        @NonNull DownsampleStrategy strategy) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).downsample(strategy);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        // Quality ranges from 0 to 100 and is used with the format given to encodeFormat.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).encodeQuality(value);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> decodeClass(@NonNull Class<?> decodeClass) {
        // Tells the library which class to decode the source into before it is transcoded to
        // TranscodeType.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).decode(decodeClass);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> errorDrawable(@Nullable Drawable drawable) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).error(drawable);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> errorResource(@DrawableRes int resourceId) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).error(resourceId);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> fallbackResource(@DrawableRes int resourceId) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).fallback(resourceId);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> transform(
        @NonNull Transformation<Bitmap> transformation) {
        // A single transformation applies to Bitmaps. The Class-typed overloads below target other
        // resource classes.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).transform(transformation);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalTransform(
        @NonNull Transformation<Bitmap> transformation) {
        // The optional variant attaches the transformation without making it required, so a
        // resource class it cannot handle is still loaded.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).optionalTransform(transformation);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> transform(
        @NonNull Transformation<Bitmap>... transformations) {
        // Passes all transformations to transforms(), which applies them in the order given, so
        // centerCrop followed by a rounding transform rounds the cropped image.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).transforms(transformations);
        return this;
    }

    @CheckResult
    public <Y> GlideRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
                                                                    @NonNull Transformation<Y> transformation) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).optionalTransform(resourceClass, transformation);
        return this;
    }

    @CheckResult
    public <Y> GlideRequestBuilder<TranscodeType> transform(
        @NonNull Class<Y> resourceClass,
        @NonNull Transformation<Y> transformation) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).transform(resourceClass, transformation);
        return this;
    }

    @CheckResult
    public <Y> GlideRequestBuilder<TranscodeType> setOption(@NonNull Option<Y> option, @NonNull Y value) {
        // Sets any typed Option for decoders and encoders. Setting the same Option again replaces
        // the earlier value.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).set(option, value);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        // Removes the transformations set earlier in this chain, so it should come after any
        // transform call it is meant to cancel.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).dontTransform();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).dontAnimate();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixed pixel size for the load in place of the target's measured size. override(size)
        // below is the same with width equal to height.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).override(width, height);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> override(int size) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).override(size);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, the request fails instead of fetching the source if the resource is not
        // already in a cache.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).onlyRetrieveFromCache(onlyRetrieveFromCache);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional* variants below differ from their plain counterparts the same way
        // optionalTransform differs from transform.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).optionalCenterCrop();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).centerCrop();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).fitCenter();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> centerInside() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).centerInside();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).circleCrop();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).optionalFitCenter();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).optionalCenterInside();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).optionalCircleCrop();
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).useUnlimitedSourceGeneratorsPool(flag);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).useAnimationPool(flag);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
            ? getMutableOptions()
            : new GlideRequestOptions().apply(requestOptions)).disallowHardwareConfig();
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> transition(
        @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The cast holds because the superclass method returns the same builder it was called on,
        // whose runtime class is GlideRequestBuilder. The same reasoning applies to the listener,
        // apply, error, thumbnail and load overrides that follow.
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> listener(
        @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> apply(
        @NonNull RequestOptions requestOptions) {
        // Merges the given options into this builder's options. getDownloadOnlyRequest relies on
        // this for DOWNLOAD_ONLY_OPTIONS.
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds because Object.clone keeps the runtime class, so the copy is a
        // GlideRequestBuilder. Call this before branching one builder into two chains, since the
        // setters modify the builder in place.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @SuppressWarnings("unchecked")
    @Override
    public GlideRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads a thumbnail of the same model at this fraction of the main request's size, which
        // is expected to be between 0 and 1.
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @SuppressWarnings("unchecked")
    @Override
    @SafeVarargs
    @CheckResult
    public final GlideRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // The method is final because the language only allows @SafeVarargs on instance methods
        // that cannot be overridden.
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        // The load overloads set the model this request fetches. Calling load again replaces the
        // previous model.
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @SuppressWarnings("unchecked")
    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable URL url) {
        // Kept with @Deprecated to match the superclass overload it overrides.
        return (GlideRequestBuilder<TranscodeType>) super.load(url);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * The app's defaults for Weex images: the placeholder defaut_img_pic while loading.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> applyDefaultOptions() {
        // Because this goes through placeholder, it follows the same option-conversion path and
        // modifies this builder in place before returning it. A later placeholder or
        // placeholderDrawable call in the chain replaces this default.
        return placeholder(R.drawable.defaut_img_pic);
    }
}
