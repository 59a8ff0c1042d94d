// Stands in for the host's Facet: a part of a repository.
package org.sonatype.nexus.repository;

public interface Facet
{
  @interface Exposed
  {
  }
}
