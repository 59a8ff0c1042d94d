// Stands in for the host's Repository: a name, a configuration and its facets.
package org.sonatype.nexus.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.sonatype.nexus.repository.config.Configuration;

public class Repository
{
  private final String name;

  private final Configuration configuration;

  private final List<Facet> facets = new ArrayList<>();

  public Repository(final String name, final Configuration configuration) {
    this.name = name;
    this.configuration = configuration;
  }

  public String getName() {
    return name;
  }

  public Configuration getConfiguration() {
    return configuration;
  }

  public void attach(final Facet facet) {
    facets.add(facet);
  }

  public <T extends Facet> T facet(final Class<T> type) {
    // A missing facet throws NoSuchElementException here, not the host's MissingFacetException.
    return optionalFacet(type).orElseThrow();
  }

  public <T extends Facet> Optional<T> optionalFacet(final Class<T> type) {
    return facets.stream().filter(type::isInstance).map(type::cast).findFirst();
  }
}
