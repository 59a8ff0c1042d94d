/*
 * Adds a single configured writable member to the usual group facet. Configuring reads the "group"
 * attributes section into GroupWriteConfig and keeps the member name. getWritableMember later
 * checks the license for the group-write feature and resolves that name through the repository
 * manager. The prototype scope creates a new instance per bean request, so each repository holds
 * its own config. The bean exists only in the pro and cloud editions.
 */
package com.telralix.nexus.repository.group.deploy.internal;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.bootstrap.entrypoint.repository.group.deploy.GroupWriteFeature;
import com.telralix.nexus.repository.group.deploy.GroupWriteFacet;

import jakarta.inject.Inject;

import java.util.Optional;

import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

import org.sonatype.licensing.feature.LicenseFeatureVerifier;
import org.sonatype.nexus.common.stateguard.Guarded;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.Type;
import org.sonatype.nexus.repository.cache.RepositoryCacheInvalidationService;
import org.sonatype.nexus.repository.config.Configuration;
import org.sonatype.nexus.repository.config.ConfigurationFacet;
import org.sonatype.nexus.repository.group.GroupFacetImpl;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.validation.ConstraintViolationFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static com.google.common.base.Preconditions.checkNotNull;

@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Qualifier("groupWriteFacet")
@Scope("prototype")
public class GroupWriteFacetImpl
  extends GroupFacetImpl
  implements GroupWriteFacet
{
  private final RepositoryManager repositoryManager;

  private final LicenseFeatureVerifier licenseVerifier;

  private final GroupWriteFeature groupWriteFeature;

  private GroupWriteConfig config;

  @Inject
  public GroupWriteFacetImpl(final RepositoryManager repositoryManager,
                             final ConstraintViolationFactory constraintViolationFactory,
                             final LicenseFeatureVerifier licenseVerifier,
                             final GroupWriteFeature groupWriteFeature,
                             @Qualifier("group") final Type type,
                             final RepositoryCacheInvalidationService repositoryCacheInvalidationService)
  {
    super(repositoryManager, constraintViolationFactory, type, repositoryCacheInvalidationService);
    this.repositoryManager = checkNotNull(repositoryManager);
    this.licenseVerifier = checkNotNull(licenseVerifier);
    this.groupWriteFeature = checkNotNull(groupWriteFeature);
  }

  /**
   * Returns null in three cases: the feature is unlicensed, no member name is configured, or the
   * manager returns null for the name. Optional.map turns a null lookup into an empty Optional,
   * which orElse then maps to null. The Guarded annotation ties calls to the STARTED state.
   */
  @Nullable
  @Guarded(by = "STARTED")
  @Override
  public Repository getWritableMember() {
    // without a license for the feature there is no writable member
    if (!licenseVerifier.verify(groupWriteFeature)) {
      return null;
    }
    return getConfiguredWritableMember()
        .map(repositoryManager::get)
        .orElse(null);
  }

  /**
   * Reads the stored config, so it must run after doConfigure has set it. A null member name gives
   * an empty Optional rather than an exception.
   */
  protected Optional<String> getConfiguredWritableMember() {
    return Optional.ofNullable(config.groupWriteMember);
  }

  @Override
  protected void doConfigure(final Configuration configuration) throws Exception {
    super.doConfigure(configuration);
    // GroupWriteConfig extends the base group config, so the one "group" section holds
    // groupWriteMember next to the inherited fields. Each reconfigure replaces the previously read
    // config.
    config = facet(ConfigurationFacet.class).readSection(configuration, "group", GroupWriteConfig.class);
    log.debug("Config: {}", config);
  }

  static class GroupWriteConfig
      extends GroupFacetImpl.Config
  {
    /**
     * Although marked not-null for validation, the value is still wrapped with ofNullable when
     * read, so an absent name simply means no writable member.
     */
    @NotNull
    public String groupWriteMember;
  }
}
