// Stands in for the host's GroupHandler: handles a request to a group repository.
package org.sonatype.nexus.repository.group;

import org.sonatype.goodies.common.ComponentSupport;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Response;

public abstract class GroupHandler
    extends ComponentSupport
{
  public abstract Response handle(Context context) throws Exception;
}
