/*
 * Checks the startup path through TXBApplication, which Robolectric creates and whose onCreate
 * runs before each test. The application instance is stored, the three Weex modules are registered
 * under their names, and launching WXPageActivity renders default_page_url. The launched activity
 * becomes the current activity. A URL in the intent's data replaces the default page.
 */
package com.cyvilor.taoxiaobao;

import android.content.Intent;
import android.net.Uri;

import com.cyvilor.taoxiaobao.activity.WXPageActivity;
import com.cyvilor.taoxiaobao.extend.BCServiceModule;
import com.cyvilor.taoxiaobao.extend.ShareServiceModule;
import com.cyvilor.taoxiaobao.extend.WXEventModule;
import com.taobao.weex.WXSDKEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheDefaultPageUnderTheApplication() {
        // Robolectric's application is the TXBApplication that stored itself in onCreate, so
        // getInstance is not null here.
        assertSame(TXBApplication.getInstance(), RuntimeEnvironment.getApplication());
        assertEquals(WXEventModule.class, WXSDKEngine.getModuleClass("event"));
        assertEquals(ShareServiceModule.class, WXSDKEngine.getModuleClass("shareService"));
        assertEquals(BCServiceModule.class, WXSDKEngine.getModuleClass("bcService"));

        WXPageActivity activity = TestPages.launch();
        String url = TestPages.instanceOf(activity).getBundleUrl();
        System.out.println("WXPageActivity rendered " + url);
        assertEquals(activity.getString(R.string.default_page_url), url);
        assertSame(activity, TXBApplication.getInstance().getCurrentActivity());
    }

    @Test
    public void pageUrlComesFromTheIntentData() {
        // With data set on the intent, the activity takes this URL instead of the string resource.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class)
                .setData(Uri.parse("https://a.example/page.js"));
        WXPageActivity activity = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        assertEquals("https://a.example/page.js", TestPages.instanceOf(activity).getBundleUrl());
    }
}
