/*
 * Builds Glide request options whose chained calls keep returning this subclass rather than plain
 * RequestOptions. Static factories start from a new instance and apply one setting. Six of them
 * instead hand out a shared instance: it is built once with one crop, animation or transform
 * setting and then passed through autoClone. The overridden base methods each call a typed final
 * method, and that method reaches the base implementation through super. Callers can chain in
 * either style and end up in the same base code.
 */
package com.cyvilor.taoxiaobao.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed wrapper over RequestOptions. Every base method is overridden to delegate to a
 * final method here, which calls the base version and casts the result back to
 * GlideRequestOptions. Each cast holds only while the base method returns an instance of this
 * class.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    // Shared frozen instances, created on first use.
    private static GlideRequestOptions noAnimationCache;

    private static GlideRequestOptions noTransformCache;

    private static GlideRequestOptions centerCropCache;

    private static GlideRequestOptions centerInsideCache;

    private static GlideRequestOptions circleCropCache;

    private static GlideRequestOptions fitCenterCache;

    @CheckResult
    public static GlideRequestOptions noAnimationOptions() {
        if (noAnimationCache == null) {
            // noAnimationCopy changes the fresh instance and returns it, then frozenCopy runs the
            // base autoClone. In Glide, autoClone makes later setter calls on the shared value
            // work on a clone, so the cached options never change after this line.
            noAnimationCache = new GlideRequestOptions().noAnimationCopy().frozenCopy();
        }
        // Every later call returns this same object. Chaining setters from it yields new objects,
        // so one caller's additions never reach another caller.
        return noAnimationCache;
    }

    @CheckResult
    public static GlideRequestOptions noTransformOptions() {
        if (noTransformCache == null) {
            // Same build-then-freeze order as noAnimationOptions. The cache keeps whatever the
            // last call returns, so swapping the two calls would cache the setter's result instead
            // of the frozen instance.
            noTransformCache = new GlideRequestOptions().noTransformCopy().frozenCopy();
        }
        return noTransformCache;
    }

    @CheckResult
    public static GlideRequestOptions centerCropOptions() {
        if (centerCropCache == null) {
            // centerCropCopy reaches super.centerCrop directly, not the overridden centerCrop, but
            // both end in the same base method. The cached value therefore matches new
            // GlideRequestOptions().centerCrop().
            centerCropCache = new GlideRequestOptions().centerCropCopy().frozenCopy();
        }
        return centerCropCache;
    }

    @CheckResult
    public static GlideRequestOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideRequestOptions().centerInsideCopy().frozenCopy();
        }
        return centerInsideCache;
    }

    @CheckResult
    public static GlideRequestOptions circleCropOptions() {
        if (circleCropCache == null) {
            // Built in the same order as the other cached options; only the transformation applied
            // before freezing differs.
            circleCropCache = new GlideRequestOptions().circleCropCopy().frozenCopy();
        }
        return circleCropCache;
    }

    @CheckResult
    public static GlideRequestOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideRequestOptions().fitCenterCopy().frozenCopy();
        }
        return fitCenterCache;
    }

    @CheckResult
    public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
        // Unlike the cached factories, this and each factory below return a new, unfrozen
        // instance, so the caller may keep chaining on it without affecting anyone else. Glide
        // scales the target size by the multiplier: 0.5f on a 400×300 target loads about 200×150.
        return new GlideRequestOptions().sizeMultiplierValue(value);
    }

    @CheckResult
    public static GlideRequestOptions overrideOf(@IntRange(from = 0) int first, @IntRange(from = 0) int second) {
        // Glide reads the first argument as width and the second as height, in pixels.
        // overrideOf(320, 240) requests a 320-wide, 240-high result whatever the view size.
        return new GlideRequestOptions().overrideDimensions(first, second);
    }

    @CheckResult
    public static GlideRequestOptions frameOf(@IntRange(from = 0) long value) {
        // In Glide the value is a time in microseconds, used to pick the frame when a still is
        // decoded from a video.
        return new GlideRequestOptions().frameTimeValue(value);
    }

    @CheckResult
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().encodeFormatValue(format);
    }

    @CheckResult
    public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
        return new GlideRequestOptions().priorityValue(priority);
    }

    @CheckResult
    public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideRequestOptions().diskCacheStrategyValue(strategy);
    }

    @CheckResult
    public static GlideRequestOptions decodeFormatOf(@NonNull DecodeFormat decodeFormat) {
        return new GlideRequestOptions().decodeFormatValue(decodeFormat);
    }

    @CheckResult
    public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
        return new GlideRequestOptions().downsampleStrategyValue(downsampleStrategy);
    }

    @CheckResult
    public static GlideRequestOptions signatureOf(@NonNull Key signature) {
        // Glide makes the Key part of its cache key, so giving a different signature for the same
        // source makes earlier cached results miss.
        return new GlideRequestOptions().signatureValue(signature);
    }

    @CheckResult
    public static <T> GlideRequestOptions optionOf(@NonNull Option<T> key, @NonNull T value) {
        // T ties the value's type to the key's type at compile time. The raw override set(Option,
        // Object) below bypasses that link.
        return new GlideRequestOptions().setValue(key, value);
    }

    @CheckResult
    public static GlideRequestOptions resourceClassOf(@NonNull Class<?> resourceClass) {
        return new GlideRequestOptions().resourceClassValue(resourceClass);
    }

    @CheckResult
    public static GlideRequestOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
        // Goes through transformBitmap, which reaches the base transform(Transformation). In Glide
        // that makes the transformation required; the optional form is reached through
        // optionalTransformBitmap.
        return new GlideRequestOptions().transformBitmap(transformation);
    }

    @CheckResult
    public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
        // Accepts null, unlike most factories here.
        return new GlideRequestOptions().placeholderValue(drawable);
    }

    @CheckResult
    public static GlideRequestOptions skipMemoryCacheOf(boolean flag) {
        return new GlideRequestOptions().skipMemoryCacheValue(flag);
    }

    @CheckResult
    public static GlideRequestOptions fallbackOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().fallbackValue(drawable);
    }

    @CheckResult
    public static GlideRequestOptions placeholderResId(@DrawableRes int resourceId) {
        // The int is a drawable resource id, so the call resolves to the base placeholder(int)
        // overload and not placeholder(Drawable). Null cannot be passed here, unlike
        // placeholderOf.
        return new GlideRequestOptions().placeholderResIdValue(resourceId);
    }

    @CheckResult
    public static GlideRequestOptions errorResId(@DrawableRes int resourceId) {
        // Reaches the base error(int) through errorResourceValue; the Drawable form is reached
        // through errorDrawable.
        return new GlideRequestOptions().errorResourceValue(resourceId);
    }

    @CheckResult
    public static GlideRequestOptions overrideSize(@IntRange(from = 0) int value) {
        // Uses the one-argument override, which in Glide sets width and height to the same value.
        // overrideSize(200) requests 200×200, the same as overrideOf(200, 200).
        return new GlideRequestOptions().overrideValue(value);
    }

    @CheckResult
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        // In Glide this is a timeout in milliseconds, read by its default HTTP loader when
        // fetching a URL.
        return new GlideRequestOptions().timeoutValue(value);
    }

    @CheckResult
    public static GlideRequestOptions qualityPercent(@IntRange(from = 0, to = 100) int value) {
        // The annotation limits the value to 0–100. Glide uses it when encoding bitmaps in a lossy
        // format, which encodeFormatOf can choose.
        return new GlideRequestOptions().qualityValue(value);
    }

    @Override
    @CheckResult
    public RequestOptions theme(@Nullable Resources.Theme theme) {
        // The overrides from here on only route base calls to the typed methods. Return types stay
        // RequestOptions to match the base signatures.
        return this.applyTheme(theme);
    }

    @Override
    @CheckResult
    public RequestOptions apply(@NonNull RequestOptions options) {
        // Merges another options object into this one; the cast happens in applyOptions, not here.
        return this.applyOptions(options);
    }

    @Override
    @CheckResult
    public RequestOptions optionalTransform(@NonNull Class type, @NonNull Transformation transformation) {
        // The raw Class and Transformation types match the base signature. The typed
        // optionalTransformValue ties the transformation's type to the class at compile time; this
        // route does not.
        return this.optionalTransformValue(type, transformation);
    }

    /**
     * Gives callers of a cached frozen instance a separate copy they can change in place; clone()
     * also ends here.
     */
    @CheckResult
    public final GlideRequestOptions cloneOptions() {
        // This must stay super.clone(), not this.clone(). clone() in this class delegates
        // back to cloneOptions(), so calling it here would recurse until the stack overflows. The same
        // holds for every super.x() call in the typed methods below.
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    public final GlideRequestOptions disallowHardwareConfigCopy() {
        // In Glide this stops decoding into hardware bitmaps, whose pixels cannot be read or
        // changed by software drawing.
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    public final GlideRequestOptions optionalCenterCropCopy() {
        // The optional variants apply the crop only where Glide has a matching transformation for
        // the resource type. Other types load unchanged instead of failing, which is what
        // centerCropCopy would do.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    public final GlideRequestOptions centerCropCopy() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    public final GlideRequestOptions optionalFitCenterCopy() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @CheckResult
    public final GlideRequestOptions noAnimationCopy() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    public final GlideRequestOptions optionalCenterInsideCopy() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    public final GlideRequestOptions noTransformCopy() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    public final GlideRequestOptions optionalCircleCropCopy() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @CheckResult
    public final GlideRequestOptions centerInsideCopy() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    public final GlideRequestOptions circleCropCopy() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    public final GlideRequestOptions fitCenterCopy() {
        return (GlideRequestOptions) super.fitCenter();
    }

    public final GlideRequestOptions lockedCopy() {
        // No @CheckResult, because the base lock marks these options and returns the same object,
        // so ignoring the result loses nothing. After locking, Glide throws on any later setter
        // call instead of cloning.
        return (GlideRequestOptions) super.lock();
    }

    public final GlideRequestOptions frozenCopy() {
        // Compared with lockedCopy, later setters on the result do not throw; each works on a
        // clone. That is what lets the static caches be handed to many callers.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return this.sizeMultiplierValue(value);
    }

    @Override
    @CheckResult
    public RequestOptions override(int first, int second) {
        return this.overrideDimensions(first, second);
    }

    @Override
    @CheckResult
    public RequestOptions frame(@IntRange(from = 0) long value) {
        return this.frameTimeValue(value);
    }

    @Override
    @CheckResult
    public RequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return this.encodeFormatValue(format);
    }

    @Override
    @CheckResult
    public RequestOptions priority(@NonNull Priority priority) {
        return this.priorityValue(priority);
    }

    @Override
    @CheckResult
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return this.diskCacheStrategyValue(strategy);
    }

    @Override
    @CheckResult
    public RequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return this.decodeFormatValue(decodeFormat);
    }

    @Override
    @CheckResult
    public RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return this.downsampleStrategyValue(downsampleStrategy);
    }

    @Override
    @CheckResult
    public RequestOptions signature(@NonNull Key signature) {
        return this.signatureValue(signature);
    }

    @Override
    @CheckResult
    public RequestOptions set(@NonNull Option key, @NonNull Object value) {
        return this.setValue(key, value);
    }

    @Override
    @CheckResult
    public RequestOptions transform(@NonNull Transformation transformation) {
        // The raw argument reaches transformBitmap through an unchecked conversion, so the
        // compiler does not check here that it transforms Bitmap. transform(Class, Transformation)
        // keeps that check for other resource types.
        return this.transformBitmap(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions decode(@NonNull Class resourceClass) {
        return this.resourceClassValue(resourceClass);
    }

    @Override
    @CheckResult
    public RequestOptions transform(@NonNull Class type, @NonNull Transformation transformation) {
        // Binds the transformation to one resource class, so Glide applies it only when the
        // decoded resource is of that type.
        return this.transformValue(type, transformation);
    }

    @Override
    @CheckResult
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return this.onlyRetrieveFromCacheValue(flag);
    }

    @CheckResult
    public final GlideRequestOptions applyTheme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @CheckResult
    public final GlideRequestOptions applyOptions(@NonNull RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @SafeVarargs
    @CheckResult
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // @SafeVarargs is allowed only on final, static or private methods and constructors, so
        // this method must stay final. In Glide the transformations run in the order passed.
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    public RequestOptions placeholder(@Nullable Drawable drawable) {
        return this.placeholderValue(drawable);
    }

    @Override
    @CheckResult
    public RequestOptions optionalTransform(@NonNull Transformation transformation) {
        return this.optionalTransformBitmap(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions useAnimationPool(boolean flag) {
        return this.useAnimationPoolValue(flag);
    }

    @CheckResult
    public final <T> GlideRequestOptions optionalTransformValue(@NonNull Class<T> type, @NonNull Transformation<T> transformation) {
        // Typed counterpart of the raw optionalTransform override; T makes the class and the
        // transformation agree at compile time.
        return (GlideRequestOptions) super.optionalTransform(type, transformation);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // The covariant return type spares callers a cast. The call goes through cloneOptions and
        // ends in super.clone(), which is why cloneOptions must not call clone() again.
        return this.cloneOptions();
    }

    @Override
    @CheckResult
    public RequestOptions error(@Nullable Drawable drawable) {
        // Routes the Drawable overload to errorDrawable; the int overload goes to
        // errorResourceValue instead.
        return this.errorDrawable(drawable);
    }

    @Override
    @CheckResult
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return this.useUnlimitedSourceGeneratorsPoolValue(flag);
    }

    @CheckResult
    public final GlideRequestOptions sizeMultiplierValue(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @CheckResult
    public final GlideRequestOptions overrideDimensions(int first, int second) {
        // Typed end of both overrideOf and the override(int, int) override. Width comes before
        // height here, just as in the base method.
        return (GlideRequestOptions) super.override(first, second);
    }

    @CheckResult
    public final GlideRequestOptions frameTimeValue(@IntRange(from = 0) long value) {
        return (GlideRequestOptions) super.frame(value);
    }

    @CheckResult
    public final GlideRequestOptions encodeFormatValue(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @CheckResult
    public final GlideRequestOptions priorityValue(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    public final GlideRequestOptions diskCacheStrategyValue(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    public final GlideRequestOptions decodeFormatValue(@NonNull DecodeFormat decodeFormat) {
        // The base method is named format. DecodeFormat sets the preferred bitmap config:
        // PREFER_RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 1000×1000 image
        // takes about 2 MB instead of 4 MB.
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @CheckResult
    public final GlideRequestOptions downsampleStrategyValue(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @CheckResult
    public final GlideRequestOptions signatureValue(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @CheckResult
    public final <T> GlideRequestOptions setValue(@NonNull Option<T> key, @NonNull T value) {
        // The cast back to this class relies on the base set(Option, Object) returning an
        // instance of this class, like every other typed method here.
        return (GlideRequestOptions) super.set(key, value);
    }

    @CheckResult
    public final GlideRequestOptions resourceClassValue(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    public final <T> GlideRequestOptions transformValue(@NonNull Class<T> type, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.transform(type, transformation);
    }

    @Override
    @CheckResult
    public RequestOptions fallback(@Nullable Drawable drawable) {
        return this.fallbackValue(drawable);
    }

    @Override
    @CheckResult
    public RequestOptions skipMemoryCache(boolean flag) {
        return this.skipMemoryCacheValue(flag);
    }

    @CheckResult
    public final GlideRequestOptions transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        // The int overload of placeholder; the compiler picks it for an int argument and the
        // Drawable overload for a Drawable or null.
        return this.placeholderResIdValue(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions optionalTransformBitmap(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions fallback(@DrawableRes int resourceId) {
        return this.fallbackResIdValue(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions onlyRetrieveFromCacheValue(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    public RequestOptions error(@DrawableRes int resourceId) {
        return this.errorResourceValue(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions placeholderValue(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @CheckResult
    public final GlideRequestOptions useAnimationPoolValue(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    public RequestOptions override(int value) {
        // Both overloads of override route to different typed methods: this one to overrideValue,
        // the two-argument one to overrideDimensions.
        return this.overrideValue(value);
    }

    @CheckResult
    public final GlideRequestOptions errorDrawable(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @CheckResult
    public final GlideRequestOptions useUnlimitedSourceGeneratorsPoolValue(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    public RequestOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        // The base name encodeQuality maps to qualityValue here; qualityPercent reaches the same
        // method.
        return this.qualityValue(value);
    }

    @CheckResult
    public final GlideRequestOptions fallbackValue(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @CheckResult
    public final GlideRequestOptions skipMemoryCacheValue(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    public RequestOptions disallowHardwareConfig() {
        return this.disallowHardwareConfigCopy();
    }

    @Override
    @CheckResult
    public RequestOptions timeout(@IntRange(from = 0) int value) {
        return this.timeoutValue(value);
    }

    @Override
    @CheckResult
    public RequestOptions optionalCenterCrop() {
        return this.optionalCenterCropCopy();
    }

    @Override
    @CheckResult
    public RequestOptions centerCrop() {
        return this.centerCropCopy();
    }

    @Override
    @CheckResult
    public RequestOptions optionalFitCenter() {
        return this.optionalFitCenterCopy();
    }

    @Override
    @CheckResult
    public RequestOptions dontAnimate() {
        // dontAnimate maps to noAnimationCopy, the same method that builds the cached
        // noAnimationOptions instance.
        return this.noAnimationCopy();
    }

    @Override
    @CheckResult
    public RequestOptions optionalCenterInside() {
        return this.optionalCenterInsideCopy();
    }

    @Override
    @CheckResult
    public RequestOptions dontTransform() {
        return this.noTransformCopy();
    }

    @CheckResult
    public final GlideRequestOptions placeholderResIdValue(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    public RequestOptions optionalCircleCrop() {
        return this.optionalCircleCropCopy();
    }

    @CheckResult
    public final GlideRequestOptions fallbackResIdValue(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    public RequestOptions centerInside() {
        return this.centerInsideCopy();
    }

    @CheckResult
    public final GlideRequestOptions errorResourceValue(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    public RequestOptions circleCrop() {
        return this.circleCropCopy();
    }

    @CheckResult
    public final GlideRequestOptions overrideValue(int value) {
        // Reaches the base one-argument override, so width and height both get this value.
        return (GlideRequestOptions) super.override(value);
    }

    @Override
    @CheckResult
    public RequestOptions fitCenter() {
        return this.fitCenterCopy();
    }

    @CheckResult
    public final GlideRequestOptions qualityValue(@IntRange(from = 0, to = 100) int value) {
        // The annotation limits the value to 0–100. At 100 Glide keeps the most detail in lossy
        // encodings; lower values trade detail for smaller encoded data.
        return (GlideRequestOptions) super.encodeQuality(value);
    }

    @Override
    public RequestOptions lock() {
        // No @CheckResult, as in lockedCopy, because locking acts on this instance itself.
        return this.lockedCopy();
    }

    @CheckResult
    public final GlideRequestOptions timeoutValue(@IntRange(from = 0) int value) {
        return (GlideRequestOptions) super.timeout(value);
    }

    @Override
    public RequestOptions autoClone() {
        // Calling this on an instance from a factory such as overrideOf makes it shareable the
        // same way as the cached instances: later setters work on clones instead of changing it.
        return this.frozenCopy();
    }
}
