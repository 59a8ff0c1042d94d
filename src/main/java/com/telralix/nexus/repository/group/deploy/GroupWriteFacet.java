/*
 * Exposes a group facet that can name one member repository to receive writes, or null when none
 * applies.
 */
package com.telralix.nexus.repository.group.deploy;

import javax.annotation.Nullable;

import org.sonatype.nexus.repository.Facet;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.group.GroupFacet;

@Facet.Exposed
public interface GroupWriteFacet
  extends GroupFacet
{
  @Nullable
  Repository getWritableMember();
}
