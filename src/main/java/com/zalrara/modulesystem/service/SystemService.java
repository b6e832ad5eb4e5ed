package com.zalrara.modulesystem.service;

import android.content.Context;

import com.zalrara.modulesystem.SystemContext;

/** A service of the module system; init runs once when it is registered. */
public interface SystemService {
    void init(SystemContext systemContext, Context context);
}
