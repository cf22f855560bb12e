package com.cyvilor.taoxiaobao;

import android.app.Activity;

import com.cyvilor.taoxiaobao.activity.WXPageActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.bridge.JSCallback;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** A running page and what its callbacks heard. */
public final class TestPages {

    private TestPages() {
    }

    /** The Weex instance a running activity renders its page with. */
    public static WXSDKInstance instanceOf(Activity activity) {
        for (WXSDKInstance instance : WXSDKManager.getInstance().getAllInstanceMap().values()) {
            if (instance.getContext() == activity) {
                return instance;
            }
        }
        throw new AssertionError("no Weex page in " + activity);
    }

    /** Launches the default page, resumed, so it is the application's current activity. */
    public static WXPageActivity launch() {
        return Robolectric.buildActivity(WXPageActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most about five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A server on 127.0.0.1 that answers /x.png with the app's placeholder PNG and anything else with 404. */
    public static HttpServer startImageServer() throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/defaut_img_pic.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/x.png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** A page callback that records each call; kept holds the calls made with invokeAndKeepAlive. */
    public static class Callback implements JSCallback {
        public final List<Object> invoked = new ArrayList<>();
        public final List<Object> kept = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            invoked.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            kept.add(data);
        }
    }
}
