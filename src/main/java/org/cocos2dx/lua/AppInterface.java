/*
 * Dispatches calls from Lua by function name to a registered IHandler, passing itself so handlers
 * can reach the activity.
 */
package org.cocos2dx.lua;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Lua 侧的统一入口：按函数名找到处理器并返回它的结果
 */
public class AppInterface {
    public Activity _activity;
    private Map<String, IHandler> handlers = new HashMap<String, IHandler>();

    public AppInterface(Activity activity) {
        _activity = activity;
        // SendUserInfo is the only name registered.
        handlers.put("SendUserInfo", new SendUserInfo());
    }

    /** 没有该函数的处理器时返回空字符串 */
    public String call(String fun, String arg, String lua_fun) throws Exception {
        IHandler handler = handlers.get(fun);
        // An unknown name yields "" rather than an exception.
        return handler == null ? "" : handler.handle(this, fun, arg, lua_fun);
    }
}
