package com.app.booster.app;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.booster.core.CachedApp;

/** Quick-clean data set up at app start: the apps whose cache folders the trash scan always checks. */
public class QuickCleanDataStartup {

    /** Filled at start-up; read by TrashScanner on its scan thread. */
    public static final List<CachedApp> cacheList = new CopyOnWriteArrayList<>();
}
