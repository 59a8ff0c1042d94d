// Stands in for the host's GroupFacet: the facet of a group repository.
package org.sonatype.nexus.repository.group;

import org.sonatype.nexus.repository.Facet;

public interface GroupFacet
    extends Facet
{
}
