// Stands in for the host's ConstraintViolationFactory.
package org.sonatype.nexus.validation;

public class ConstraintViolationFactory
{
}
