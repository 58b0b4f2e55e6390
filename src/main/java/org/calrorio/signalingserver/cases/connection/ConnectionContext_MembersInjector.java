/*
 * Fills the three setter-injected dependencies of an already constructed ConnectionContext: the
 * event bus, the properties and the message sender. Each provider is stored when this injector is
 * built and asked for a value only when injectMembers runs. A context therefore gets whatever
 * instance its provider hands out at that moment.
 */
package org.calrorio.signalingserver.cases.connection;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.property.CalroRioProperties;

public final class ConnectionContext_MembersInjector implements MembersInjector<ConnectionContext> {
  private final Provider<CalroRioEventBus> busProvider;
  private final Provider<CalroRioProperties> propertiesProvider;
  private final Provider<MessageSender> senderProvider;

  public ConnectionContext_MembersInjector(
      Provider<CalroRioEventBus> busProvider,
      Provider<CalroRioProperties> propertiesProvider,
      Provider<MessageSender> senderProvider) {
    // These assert checks run only when the JVM enables assertions. Without them a null provider
    // is accepted here and fails with a NullPointerException only at injection time.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
  }

  public static MembersInjector<ConnectionContext> create(
      Provider<CalroRioEventBus> busProvider,
      Provider<CalroRioProperties> propertiesProvider,
      Provider<MessageSender> senderProvider) {
    return new ConnectionContext_MembersInjector(busProvider, propertiesProvider, senderProvider);
  }

  @Override
  public void injectMembers(ConnectionContext instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider throws, the setters before it have already run and the context is left
    // partly filled.
    instance.setBus(busProvider.get());
    instance.setProperties(propertiesProvider.get());
    instance.setSender(senderProvider.get());
  }
}
