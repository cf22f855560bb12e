/*
 * Calls the shareService and bcService modules through a page instance, just as a page's
 * JavaScript would. The share methods open a ShareDialog. Clicking an entry shares through the
 * ShareSDK platform of the same name and shows a success toast. ShareSDK keeps one Platform per
 * name, so getSharedParams returns what the click just shared. Whether WeChat's package is
 * installed decides whether a dialog appears at all. The coupon test follows the started Intent
 * into BaichuanActivity and its WebView.
 */
package com.cyvilor.taoxiaobao.extend;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyvilor.taoxiaobao.R;
import com.cyvilor.taoxiaobao.TestPages;
import com.cyvilor.taoxiaobao.activity.BaichuanActivity;
import com.cyvilor.taoxiaobao.activity.WXPageActivity;
import com.cyvilor.taoxiaobao.util.ShareDialog;
import com.taobao.weex.WXSDKInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareAndCouponTest {

    /**
     * Has two image URLs. The tests expect only the first one to be shared as the image.
     */
    private static final String PARAMS = "{\"title\":\"T\",\"url\":\"https://a.example/p\",\"text\":\"X\","
            + "\"imgUrlArray\":[\"https://a.example/1.png\",\"https://a.example/2.png\"]}";

    private WXPageActivity activity;
    private WXSDKInstance page;
    /**
     * Collects what the modules hand back to the page. A completed share adds "1".
     */
    private final TestPages.Callback callback = new TestPages.Callback();

    @Before
    public void launchPage() {
        activity = TestPages.launch();
        page = TestPages.instanceOf(activity);
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        // Tests without this package see the install prompt instead of the share dialog.
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
    }

    /** Clicks the entry of the share dialog that is showing and returns what that platform shared. */
    private Platform.ShareParams shareThrough(int entry, String platform) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(entry).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        return ShareSDK.getPlatform(platform).getSharedParams();
    }

    @Test
    public void shareWithParametersSharesAWebPageToEachWeChatEntry() throws Exception {
        installWeChat();
        int[] entries = {R.id.tv_wechat, R.id.tv_wechat_moments, R.id.tv_wechat_favorite};
        String[] platforms = {Wechat.NAME, WechatMoments.NAME, WechatFavorite.NAME};
        // entries and platforms are paired by index. Each pass calls the module again, because the
        // previous click dismissed the dialog. Three passes give three "1" callbacks.
        for (int i = 0; i < entries.length; i++) {
            page.callModule("shareService", "shareWithParameters", PARAMS, callback);
            Platform.ShareParams shared = shareThrough(entries[i], platforms[i]);
            assertEquals(Platform.SHARE_WEBPAGE, shared.getShareType());
            assertEquals("T", shared.getTitle());
            assertEquals("https://a.example/p", shared.getUrl());
            assertEquals("X", shared.getText());
            assertEquals("https://a.example/1.png", shared.getImageUrl());
        }
        assertEquals(Arrays.asList((Object) "1", "1", "1"), callback.invoked);
    }

    @Test
    public void shareWithParametersWithoutWeChatAsksToInstallIt() throws Exception {
        page.callModule("shareService", "shareWithParameters", PARAMS, callback);
        // Without WeChat, no dialog opens, the toast asks to install it, and the callback stays
        // unused.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(callback.invoked.isEmpty());
    }

    @Test
    public void shareWithParametersOfBadJsonSharesEmptyParams() throws Exception {
        installWeChat();
        // Input that is not JSON still opens the dialog and shares a webpage, but with every field
        // null.
        page.callModule("shareService", "shareWithParameters", "not json", callback);
        Platform.ShareParams shared = shareThrough(R.id.tv_wechat, Wechat.NAME);
        assertEquals(Platform.SHARE_WEBPAGE, shared.getShareType());
        assertNull(shared.getTitle());
        assertNull(shared.getUrl());
        assertNull(shared.getText());
        assertNull(shared.getImageUrl());
    }

    @Test
    public void activityShareWithImageUrlArraySharesTheFirstImage() throws Exception {
        installWeChat();
        // The String[] and the callback become two arguments, which matches the module method by
        // name and parameter count.
        page.callModule("shareService", "activityShareWithImageUrlArray",
                new String[]{"https://a.example/1.png"}, callback);
        Platform.ShareParams shared = shareThrough(R.id.tv_wechat_moments, WechatMoments.NAME);
        assertEquals(Platform.SHARE_IMAGE, shared.getShareType());
        assertEquals("https://a.example/1.png", shared.getImageUrl());
        assertEquals(Arrays.asList((Object) "1"), callback.invoked);
    }

    @Test
    public void getCouponShowsTheCouponPage() throws Exception {
        page.callModule("bcService", "getCoupon", "");
        // An empty URL starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        page.callModule("bcService", "getCoupon", "https://a.example/coupon");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaichuanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://a.example/coupon", intent.getStringExtra("url_compon"));

        // Building BaichuanActivity with the captured Intent shows that its extra reaches a
        // WebView. That WebView is the first child of the content view and loads the URL.
        BaichuanActivity coupon = Robolectric.buildActivity(BaichuanActivity.class, intent).setup().get();
        ViewGroup content = coupon.findViewById(android.R.id.content);
        assertEquals("https://a.example/coupon", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
