/*
 * Builds ManualSignalResolver instances in two steps: each get() reads the handler map from its
 * provider and passes it to the resolver's constructor, then runs the members injector on the new
 * object before returning it. Construction happens first, so fields filled by member injection are
 * still unset while the constructor runs.
 */
package org.calrorio.signalingserver.domain.resolver;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.Map;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.SignalHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualSignalResolver_Factory implements Factory<ManualSignalResolver> {
  private final MembersInjector<ManualSignalResolver> manualSignalResolverMembersInjector;

  private final Provider<Map<String, SignalHandler>> handlersProvider;

  public ManualSignalResolver_Factory(
      MembersInjector<ManualSignalResolver> manualSignalResolverMembersInjector,
      Provider<Map<String, SignalHandler>> handlersProvider) {
    assert manualSignalResolverMembersInjector != null;
    this.manualSignalResolverMembersInjector = manualSignalResolverMembersInjector;
    assert handlersProvider != null;
    this.handlersProvider = handlersProvider;
  }

  @Override public ManualSignalResolver get() {
    // injectMembers returns the same instance it was given, so the caller receives the resolver
    // only after field injection has run on it.
    return MembersInjectors.injectMembers(
        manualSignalResolverMembersInjector, new ManualSignalResolver(handlersProvider.get()));
  }

  public static Factory<ManualSignalResolver> create(
      MembersInjector<ManualSignalResolver> manualSignalResolverMembersInjector,
      Provider<Map<String, SignalHandler>> handlersProvider) {
    return new ManualSignalResolver_Factory(
        manualSignalResolverMembersInjector, handlersProvider);
  }
}
