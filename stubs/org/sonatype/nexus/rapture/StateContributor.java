// Stands in for the host's StateContributor: state handed to the UI.
package org.sonatype.nexus.rapture;

import java.util.Map;

public interface StateContributor
{
  Map<String, Object> getState();
}
