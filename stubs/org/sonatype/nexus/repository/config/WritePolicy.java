// Stands in for the host's WritePolicy.
package org.sonatype.nexus.repository.config;

public enum WritePolicy
{
  ALLOW, ALLOW_ONCE, DENY
}
