/*
 * Dagger module for the shared infrastructure: settings, event bus, dispatcher, signal resolver
 * and scheduler. @Singleton makes each one provided once per component.
 */
package org.calrorio.signalingserver.modules;

import dagger.Module;
import dagger.Provides;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.SignalHandler;
import org.calrorio.signalingserver.domain.resolver.ManualSignalResolver;
import org.calrorio.signalingserver.eventbus.ManualEventDispatcher;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.calrorio.signalingserver.property.ManualCalroRioProperties;

@Module
public class CalroRioBeans {

    @Provides
    @Singleton
    static ManualCalroRioProperties manualCalroRioProperties() {
        return new ManualCalroRioProperties();
    }

    @Provides
    @Singleton
    static CalroRioEventBus calroRioEventBus() {
        return new CalroRioEventBus();
    }

    @Provides
    @Singleton
    static ManualEventDispatcher manualEventDispatcher(CalroRioEventBus eventBus) {
        // Building the dispatcher registers it on the bus. Dagger builds it only when something
        // asks for it, and then just once.
        return new ManualEventDispatcher(eventBus);
    }

    @Provides
    @Singleton
    static ManualSignalResolver manualSignalResolver(Map<String, SignalHandler> signals) {
        // Receives the signal-to-handler map assembled from the @IntoMap entries in
        // CalroRioSignals.
        return new ManualSignalResolver(signals);
    }

    @Provides
    @Singleton
    static ScheduledExecutorService scheduledExecutorService(CalroRioProperties properties) {
        // The pool size is read once here, 10 threads by default; changing it later does not
        // resize this scheduler.
        return Executors.newScheduledThreadPool(properties.getSchedulerPoolSize());
    }
}
