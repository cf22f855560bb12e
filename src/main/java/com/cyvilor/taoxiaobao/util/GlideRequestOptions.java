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

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Transformation;

/**
 * Typed wrapper over com.bumptech.glide.g.g. Every base method is overridden to delegate to a
 * final method here, which calls the base version and casts the result back to
 * GlideRequestOptions. Each cast holds only while the base method returns an instance of this
 * class.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    // Shared frozen instances, created on first use.
    private static GlideRequestOptions noAnimationCache;

    private static GlideRequestOptions noTransformCache;

    private static GlideRequestOptions centerCropCache;

    private static GlideRequestOptions centerInsideCache;

    private static GlideRequestOptions circleCropCache;

    private static GlideRequestOptions fitCenterCache;

    @CheckResult
    public static GlideRequestOptions noAnimationOptions() {
        // The first call builds and stores the instance, and later calls return that same object.
        // No lock guards this check, so concurrent first calls may each build and store one.
        if (noAnimationCache == null) {
            // frozenCopy() runs last, so the stored object is the one it returns, after the
            // setting above has been applied.
            noAnimationCache = new GlideRequestOptions().noAnimationCopy().frozenCopy();
        }
        return noAnimationCache;
    }

    @CheckResult
    public static GlideRequestOptions noTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache = new GlideRequestOptions().noTransformCopy().frozenCopy();
        }
        return noTransformCache;
    }

    @CheckResult
    public static GlideRequestOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new GlideRequestOptions().centerCropOptionsCopy().frozenCopy();
        }
        return centerCropCache;
    }

    @CheckResult
    public static GlideRequestOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            // Same lazy pattern as above: build once from a fresh instance, then store the
            // frozenCopy() result.
            centerInsideCache = new GlideRequestOptions().onlyRetrieveFromCache().frozenCopy();
        }
        return centerInsideCache;
    }

    @CheckResult
    public static GlideRequestOptions circleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new GlideRequestOptions().useAnimationPool().frozenCopy();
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
    public static GlideRequestOptions sizeMultiplier2(@FloatRange(from = 0.0, to = 1.0) float value) {
        // Unlike the cached factories, each static factory below starts from a new instance on
        // every call. Callers can keep changing the result without affecting other callers. The
        // range annotations are lint checks only, and nothing here rejects an out-of-range value
        // at runtime.
        return new GlideRequestOptions().sizeMultiplierValue(value);
    }

    @CheckResult
    public static GlideRequestOptions override2(@IntRange(from = 0) int first, @IntRange(from = 0) int second) {
        // The range annotations here require both values to be zero or more. The instance method
        // overrideDimensions carries none, so lint checks only this path.
        return new GlideRequestOptions().overrideDimensions(first, second);
    }

    @CheckResult
    public static GlideRequestOptions frameTimeMicros2(@IntRange(from = 0) long value) {
        return new GlideRequestOptions().frameTimeValue(value);
    }

    @CheckResult
    public static GlideRequestOptions encodeFormat2(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().encodeFormatValue(format);
    }

    @CheckResult
    public static GlideRequestOptions priority2(@NonNull com.bumptech.glide.Priority priority) {
        return new GlideRequestOptions().priorityValue(priority);
    }

    @CheckResult
    public static GlideRequestOptions diskCacheStrategy2(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return new GlideRequestOptions().diskCacheStrategyValue(strategy);
    }

    @CheckResult
    public static GlideRequestOptions decodeFormat2(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return new GlideRequestOptions().decodeFormatValue(decodeFormat);
    }

    @CheckResult
    public static GlideRequestOptions downsampleStrategy2(@NonNull DownsampleStrategy downsampleStrategy) {
        return new GlideRequestOptions().downsampleStrategyValue(downsampleStrategy);
    }

    @CheckResult
    public static GlideRequestOptions option(@NonNull com.bumptech.glide.load.Key option) {
        return new GlideRequestOptions().optionValue(option);
    }

    @CheckResult
    public static <T> GlideRequestOptions set2(@NonNull com.bumptech.glide.load.Option<T> key, @NonNull T value) {
        // T ties the value's type to the key's type at compile time. The raw override b(i, Object)
        // below bypasses that link.
        return new GlideRequestOptions().setValue(key, value);
    }

    @CheckResult
    public static GlideRequestOptions resourceClass2(@NonNull Class<?> resourceClass) {
        return new GlideRequestOptions().resourceClassValue(resourceClass);
    }

    @CheckResult
    public static GlideRequestOptions transformBitmap2(@NonNull Transformation<Bitmap> transformation) {
        return new GlideRequestOptions().transformBitmap(transformation);
    }

    @CheckResult
    public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholderValue(drawable);
    }

    @CheckResult
    public static GlideRequestOptions skipMemoryCacheOf(boolean flag) {
        return new GlideRequestOptions().lockedValue(flag);
    }

    @CheckResult
    public static GlideRequestOptions fallback2(@Nullable Drawable drawable) {
        return new GlideRequestOptions().fallbackValue(drawable);
    }

    @CheckResult
    public static GlideRequestOptions placeholderResId(@DrawableRes int resourceId) {
        return new GlideRequestOptions().placeholderResIdValue(resourceId);
    }

    @CheckResult
    public static GlideRequestOptions errorResId(@DrawableRes int resourceId) {
        return new GlideRequestOptions().errorResourceValue(resourceId);
    }

    @CheckResult
    public static GlideRequestOptions overrideSize(@IntRange(from = 0) int value) {
        return new GlideRequestOptions().frameValue(value);
    }

    @CheckResult
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        return new GlideRequestOptions().timeoutValueCopy(value);
    }

    @CheckResult
    public static GlideRequestOptions qualityPercent(@IntRange(from = 0, to = 100) int value) {
        // Only lint enforces the 0..100 range. A value such as 150 still reaches the base method
        // unchanged.
        return new GlideRequestOptions().qualityValue(value);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions theme(@Nullable Resources.Theme theme) {
        // The overrides from here on only route base calls to the typed methods. Return types stay
        // com.bumptech.glide.g.g to match the base signatures.
        return this.applyTheme(theme);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions apply(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return this.applyOptions(options);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions optionalTransform(@NonNull Class type, @NonNull Transformation transformation) {
        return this.transform2(type, transformation);
    }

    @CheckResult
    public final GlideRequestOptions cloneOptions() {
        // This must stay super.g(), not this.g(). g() in this class delegates back to
        // cloneOptions(), so calling it here would recurse until the stack overflows. The same
        // holds for every super.x() call in the typed methods below.
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    public final GlideRequestOptions dontAnimateOptions() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    public final GlideRequestOptions dontTransformOptions() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    public final GlideRequestOptions centerCropOptionsCopy() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    public final GlideRequestOptions fitCenterOptionsCopy() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @CheckResult
    public final GlideRequestOptions noAnimationCopy() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    public final GlideRequestOptions centerInsideCopy() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    public final GlideRequestOptions noTransformCopy() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    public final GlideRequestOptions circleCropCopy() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @CheckResult
    public final GlideRequestOptions onlyRetrieveFromCache() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    public final GlideRequestOptions useAnimationPool() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    public final GlideRequestOptions fitCenterCopy() {
        return (GlideRequestOptions) super.fitCenter();
    }

    public final GlideRequestOptions lockedCopy() {
        return (GlideRequestOptions) super.lock();
    }

    public final GlideRequestOptions frozenCopy() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return this.sizeMultiplierValue(value);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions override(int first, int second) {
        return this.overrideDimensions(first, second);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions frame(@IntRange(from = 0) long value) {
        return this.frameTimeValue(value);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return this.encodeFormatValue(format);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return this.priorityValue(priority);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return this.diskCacheStrategyValue(strategy);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return this.decodeFormatValue(decodeFormat);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return this.downsampleStrategyValue(downsampleStrategy);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions signature(@NonNull com.bumptech.glide.load.Key option) {
        return this.optionValue(option);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions set(@NonNull com.bumptech.glide.load.Option key, @NonNull Object value) {
        // The raw key type makes this call unchecked. A value of the wrong type for the key
        // compiles, and no check here catches it.
        return this.setValue(key, value);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions transform(@NonNull Transformation transformation) {
        return this.transformBitmap(transformation);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions decode(@NonNull Class resourceClass) {
        return this.resourceClassValue(resourceClass);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions transform(@NonNull Class type, @NonNull Transformation transformation) {
        return this.transformValue(type, transformation);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions onlyRetrieveFromCache(boolean flag) {
        // The boolean overloads b, c, d and e map to different typed methods. Changing which
        // letter one calls routes the flag to a different base setting.
        return this.onlyRetrieveFromCacheValue(flag);
    }

    @CheckResult
    public final GlideRequestOptions applyTheme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @CheckResult
    public final GlideRequestOptions applyOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @SafeVarargs
    @CheckResult
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions placeholder(@Nullable Drawable drawable) {
        return this.placeholderValue(drawable);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions optionalTransform(@NonNull Transformation transformation) {
        return this.transformCopy(transformation);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions useAnimationPool(boolean flag) {
        return this.useAnimationPoolValue(flag);
    }

    @CheckResult
    public final <T> GlideRequestOptions transform2(@NonNull Class<T> type, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.optionalTransform(type, transformation);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // clone() returns Object for Cloneable, but the value comes from cloneOptions(), so
        // callers can cast it to GlideRequestOptions.
        return this.cloneOptions();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions error(@Nullable Drawable drawable) {
        return this.errorDrawable(drawable);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return this.dontAnimateValue(flag);
    }

    @CheckResult
    public final GlideRequestOptions sizeMultiplierValue(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The float parameter selects the base b(float) overload. Passing an int variable here
        // would still resolve to b(float) through widening.
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @CheckResult
    public final GlideRequestOptions overrideDimensions(int first, int second) {
        // There are no range annotations here, so negative sizes pass lint on this path.
        return (GlideRequestOptions) super.override(first, second);
    }

    @CheckResult
    public final GlideRequestOptions frameTimeValue(@IntRange(from = 0) long value) {
        // The long parameter makes super.b(value) resolve to b(long). If it were narrowed to int,
        // overload resolution would pick a different base overload.
        return (GlideRequestOptions) super.frame(value);
    }

    @CheckResult
    public final GlideRequestOptions encodeFormatValue(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @CheckResult
    public final GlideRequestOptions priorityValue(@NonNull com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    public final GlideRequestOptions diskCacheStrategyValue(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    public final GlideRequestOptions decodeFormatValue(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @CheckResult
    public final GlideRequestOptions downsampleStrategyValue(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @CheckResult
    public final GlideRequestOptions optionValue(@NonNull com.bumptech.glide.load.Key option) {
        return (GlideRequestOptions) super.signature(option);
    }

    @CheckResult
    public final <T> GlideRequestOptions setValue(@NonNull com.bumptech.glide.load.Option<T> key, @NonNull T value) {
        // The cast back to this class relies on the base b(i, Object) returning an instance of
        // this class, like every other typed method here.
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
    public com.bumptech.glide.request.RequestOptions fallback(@Nullable Drawable drawable) {
        return this.fallbackValue(drawable);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions skipMemoryCache(boolean flag) {
        return this.lockedValue(flag);
    }

    @CheckResult
    public final GlideRequestOptions transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions placeholder(@DrawableRes int resourceId) {
        return this.placeholderResIdValue(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions transformCopy(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions fallback(@DrawableRes int resourceId) {
        return this.errorValue(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions onlyRetrieveFromCacheValue(boolean flag) {
        // The boolean parameter selects the base b(boolean) overload. Changing its type would
        // route the call to a different base method.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions error(@DrawableRes int resourceId) {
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
    public com.bumptech.glide.request.RequestOptions override(int value) {
        return this.frameValue(value);
    }

    @CheckResult
    public final GlideRequestOptions errorDrawable(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @CheckResult
    public final GlideRequestOptions dontAnimateValue(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return this.qualityValue(value);
    }

    @CheckResult
    public final GlideRequestOptions fallbackValue(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @CheckResult
    public final GlideRequestOptions lockedValue(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions disallowHardwareConfig() {
        return this.dontAnimateOptions();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions timeout(@IntRange(from = 0) int value) {
        return this.timeoutValueCopy(value);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions optionalCenterCrop() {
        return this.dontTransformOptions();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions centerCrop() {
        return this.centerCropOptionsCopy();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions optionalFitCenter() {
        return this.fitCenterOptionsCopy();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions dontAnimate() {
        return this.noAnimationCopy();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions optionalCenterInside() {
        return this.centerInsideCopy();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions dontTransform() {
        return this.noTransformCopy();
    }

    @CheckResult
    public final GlideRequestOptions placeholderResIdValue(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions optionalCircleCrop() {
        return this.circleCropCopy();
    }

    @CheckResult
    public final GlideRequestOptions errorValue(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions centerInside() {
        return this.onlyRetrieveFromCache();
    }

    @CheckResult
    public final GlideRequestOptions errorResourceValue(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions circleCrop() {
        return this.useAnimationPool();
    }

    @CheckResult
    public final GlideRequestOptions frameValue(int value) {
        return (GlideRequestOptions) super.override(value);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions fitCenter() {
        return this.fitCenterCopy();
    }

    @CheckResult
    public final GlideRequestOptions qualityValue(@IntRange(from = 0, to = 100) int value) {
        return (GlideRequestOptions) super.encodeQuality(value);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions lock() {
        // Like lockedCopy(), this override omits @CheckResult, so ignoring its result draws no
        // lint warning.
        return this.lockedCopy();
    }

    @CheckResult
    public final GlideRequestOptions timeoutValueCopy(@IntRange(from = 0) int value) {
        return (GlideRequestOptions) super.timeout(value);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions autoClone() {
        // The cached factories store the result of this path, through frozenCopy(), as their
        // shared instance.
        return this.frozenCopy();
    }
}
