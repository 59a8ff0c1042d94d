// Stands in for the host's GroupWriteDenyException: a write to a read-only member.
package org.sonatype.nexus.repository.group;

public class GroupWriteDenyException
    extends RuntimeException
{
  public GroupWriteDenyException(final String message) {
    super(message);
  }
}
