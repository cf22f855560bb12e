// Stand-in for ShareSDK (not served by any registry here): the share targets by name, one of each.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        if (platforms.isEmpty()) {
            for (Platform platform : new Platform[]{new Wechat(), new WechatMoments(), new WechatFavorite()}) {
                platforms.put(platform.getName(), platform);
            }
        }
        return platforms.get(name);
    }
}
