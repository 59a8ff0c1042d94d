// Stands in for the host's ConfigurationFacet: reads a configuration section into a type.
package org.sonatype.nexus.repository.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.sonatype.nexus.repository.Facet;

public class ConfigurationFacet
    implements Facet
{
  public <T> T readSection(final Configuration configuration, final String section, final Class<T> type) {
    return new ObjectMapper().convertValue(configuration.attributes(section).backing(), type);
  }
}
