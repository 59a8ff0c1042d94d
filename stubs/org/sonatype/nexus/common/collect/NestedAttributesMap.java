// Stands in for the host's NestedAttributesMap: one section of a configuration.
package org.sonatype.nexus.common.collect;

import java.util.Map;

public record NestedAttributesMap(Map<String, Object> backing)
{
  public Object get(final String key) {
    return backing.get(key);
  }
}
