// Stands in for the host's repository Configuration: attributes by section.
package org.sonatype.nexus.repository.config;

import java.util.Map;

import org.sonatype.nexus.common.collect.NestedAttributesMap;

public record Configuration(Map<String, Map<String, Object>> attributes)
{
  public NestedAttributesMap attributes(final String key) {
    Map<String, Object> section = attributes.get(key);
    return section == null ? null : new NestedAttributesMap(section);
  }
}
