/*
 * Abstract base for licensing features; it implements Feature and adds nothing.
 */
package com.telralix.nexus.licensing.ext;

import org.sonatype.licensing.feature.Feature;

public abstract class AbstractNexusFeature
    implements Feature
{
}
