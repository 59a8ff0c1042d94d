// Stands in for the host's Guarded: the states a method may run in.
package org.sonatype.nexus.common.stateguard;

public @interface Guarded
{
  String by();
}
