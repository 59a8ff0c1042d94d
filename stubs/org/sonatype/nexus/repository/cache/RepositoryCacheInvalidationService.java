// Stands in for the host's RepositoryCacheInvalidationService.
package org.sonatype.nexus.repository.cache;

public class RepositoryCacheInvalidationService
{
}
