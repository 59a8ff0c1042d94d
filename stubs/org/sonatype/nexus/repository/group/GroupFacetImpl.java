// Stands in for the host's GroupFacetImpl: a group facet, attached to and configured from its repository.
package org.sonatype.nexus.repository.group;

import org.sonatype.goodies.common.ComponentSupport;
import org.sonatype.nexus.repository.Facet;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.Type;
import org.sonatype.nexus.repository.cache.RepositoryCacheInvalidationService;
import org.sonatype.nexus.repository.config.Configuration;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.validation.ConstraintViolationFactory;

public class GroupFacetImpl
    extends ComponentSupport
    implements GroupFacet
{
  private Repository repository;

  /**
   * Ignores all four arguments, which the host's GroupFacetImpl keeps for its work.
   */
  public GroupFacetImpl(final RepositoryManager repositoryManager,
                        final ConstraintViolationFactory constraintViolationFactory,
                        final Type type,
                        final RepositoryCacheInvalidationService repositoryCacheInvalidationService)
  {
  }

  public void attach(final Repository repository) throws Exception {
    this.repository = repository;
    repository.attach(this);
    doConfigure(repository.getConfiguration());
  }

  /**
   * Empty here; the host's version reads the group configuration.
   */
  protected void doConfigure(final Configuration configuration) throws Exception {
  }

  protected <T extends Facet> T facet(final Class<T> type) {
    return repository.facet(type);
  }

  public static class Config
  {
  }
}
