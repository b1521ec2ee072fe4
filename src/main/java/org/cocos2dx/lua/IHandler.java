package org.cocos2dx.lua;

/**
 * Lua 调用 Java 的处理器，按函数名注册在 AppInterface 中
 */
public interface IHandler {
    String handle(AppInterface app, String fun, String arg, String lua_fun) throws Exception;
}
