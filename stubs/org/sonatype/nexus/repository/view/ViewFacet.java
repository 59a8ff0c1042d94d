// Stands in for the host's ViewFacet: a repository's handling of requests.
package org.sonatype.nexus.repository.view;

import org.sonatype.nexus.repository.Facet;

public interface ViewFacet
    extends Facet
{
  Response dispatch(Request request, Context context) throws Exception;
}
