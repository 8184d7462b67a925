package com.j1.game.feiji.mi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
