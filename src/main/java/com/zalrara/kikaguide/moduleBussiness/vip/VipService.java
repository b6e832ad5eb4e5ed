/*
 * Declares a system service that reports VIP status and registers an AdSubscriber.
 */
package com.zalrara.kikaguide.moduleBussiness.vip;

import com.zalrara.modulesystem.service.SystemService;

import subscription.AdSubscriber;

public interface VipService extends SystemService {
    boolean currentIsVip();

    void subscribe(AdSubscriber adSubscriber);
}
