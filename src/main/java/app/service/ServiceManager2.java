package app.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.services.Service;

/**
 * Lazily creates one Service per ServiceType, either posted ahead of time or on demand through
 * getService.
 */
public final class ServiceManager2 {
    public static ServiceManager2 instance = new ServiceManager2();
    public ConcurrentHashMap services = new ConcurrentHashMap();
    public ServiceHandler mainHandler;
    public ServiceHandler workHandler;

    // what 2000..2999 creates the service of that ordinal, 3000 destroys the service in obj
    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            int what = message.what;
            if (what >= 2000 && what <= 2999) {
                ServiceManager2.this.createService((ServiceType) message.obj);
            } else if (what == 3000) {
                ((Service) message.obj).destroy();
            }
        }
    }

    public ServiceManager2() {
        HandlerThread handlerThread = new HandlerThread("work_thread");
        handlerThread.start();
        this.workHandler = new ServiceHandler(handlerThread.getLooper());
        this.mainHandler = new ServiceHandler(Looper.getMainLooper());
    }

    /**
     * Queues creation on the type's thread with code 2000 + ordinal, which stays within 2000..2999
     * while there are under 1000 constants.
     */
    public final void post(ServiceType serviceType) {
        if (serviceType.threadType == 1) {
            Handler handler = this.mainHandler;
            Message message = new Message();
            message.what = 2000 + serviceType.ordinal();
            message.obj = serviceType;
            handler.sendMessage(message);
            return;
        }
        Handler handler2 = this.workHandler;
        Message message2 = new Message();
        message2.what = 2000 + serviceType.ordinal();
        message2.obj = serviceType;
        handler2.sendMessage(message2);
    }

    /**
     * Synchronized so a posted create and a getService call cannot both build the same type; an
     * existing instance is returned unchanged.
     */
    public final synchronized Service createService(ServiceType serviceType) {
        if (this.services.get(serviceType) != null) {
            return (Service) this.services.get(serviceType);
        }
        SystemClock.elapsedRealtime();
        Service service;
        Objects.requireNonNull(serviceType);
        try {
            service = (Service) serviceType.serviceClass.newInstance();
        } catch (Exception e) {
            service = null;
        }
        service.create();
        SystemClock.elapsedRealtime();
        // Stored before the destroy is queued; the destroy runs 10000 ms later on the thread this
        // type uses, and the map entry is kept.
        this.services.put(serviceType, service);
        Message message = new Message();
        message.what = 3000;
        message.obj = service;
        if (serviceType.threadType == 1) {
            this.mainHandler.sendMessageDelayed(message, 10000);
        } else {
            this.workHandler.sendMessageDelayed(message, 10000);
        }
        return service;
    }

    public static <T extends Service> T getService(ServiceType serviceType) {
        ServiceManager2 serviceManager = instance;
        // Any pending posted creation for this type is dropped first, then the service is built on
        // the calling thread.
        Service service = (Service) serviceManager.services.get(serviceType);
        if (service == null) {
            if (serviceType.threadType == 1) {
                serviceManager.mainHandler.removeMessages(2000 + serviceType.ordinal());
            } else {
                serviceManager.workHandler.removeMessages(2000 + serviceType.ordinal());
            }
            service = serviceManager.createService(serviceType);
        }
        return (T) service;
    }
}
