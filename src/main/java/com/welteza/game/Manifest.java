/*
 * Holds the JPush message permission name as a constant.
 */
package com.welteza.game;

/**
 * 只包含权限
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.welteza.game.permission.JPUSH_MESSAGE";
    }
}
