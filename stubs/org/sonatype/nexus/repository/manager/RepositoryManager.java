// Stands in for the host's RepositoryManager: repositories by name.
package org.sonatype.nexus.repository.manager;

import org.sonatype.nexus.repository.Repository;

public interface RepositoryManager
{
  Repository get(String name);
}
