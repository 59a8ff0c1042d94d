// Stands in for the host's repository Type.
package org.sonatype.nexus.repository;

public class Type
{
}
