package com.mitania.resume;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
