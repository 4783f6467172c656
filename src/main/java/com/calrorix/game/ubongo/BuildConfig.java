package com.calrorix.game.ubongo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
