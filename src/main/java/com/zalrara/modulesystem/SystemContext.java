package com.zalrara.modulesystem;

/** The module system that services are started in (see SystemService.init). */
public final class SystemContext {
}
